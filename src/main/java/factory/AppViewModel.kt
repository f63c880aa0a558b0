package factory

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/** The current owner's view model [T], built by the app's [ViewModelFactory] as hiltViewModel() does. */
@Composable
inline fun <reified T : ViewModel> appViewModel(): T = viewModel(factory = ViewModelFactory(emptyMap<Any, Any>(), 1))
