package app.navgraph

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbevex.sport.ui.main.Hilt_MobileActivity

/**
 * The view model of the current destination, built by the activity's view-model factory (what
 * Hilt's hiltViewModel does for a navigation destination).
 */
@Composable
inline fun <reified VM : ViewModel> graphViewModel(): VM =
    viewModel(factory = (LocalActivity.current as Hilt_MobileActivity).viewModelFactory)
