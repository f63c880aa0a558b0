package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.network.error.toMessage
import app.network.result.ApiError
import com.norbevex.common.compose.extension.onFailure
import com.norbevex.common.compose.extension.onLoading
import com.norbevex.common.compose.extension.onSuccess
import com.valrino.designsystem.component.mobile.NetworkErrorContent
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.splash.ui.mobile.SplashContentLambda
import common.LoadingIndicator

/**
 * The home tab (its restart lambda, FollowLambda, calls it FollowList): a spinner while loading,
 * the error with a retry, else the feed and the rate prompt of [viewModel]'s state. A match or
 * video goes to [onItemClick], a tag to [onSelect], a link to [onShowWeb].
 */
@Composable
fun FollowList(
    onItemClick: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    error: Function<*>?,
    onShowWeb: (Any?) -> Unit,
    viewModel: HomeViewModel,
) {
    val state by viewModel.state.collectAsState()
    state.onLoading { LoadingIndicator() }
    // An ApiError shows its user message, and any other failure its toString().
    state.onFailure { failure ->
        NetworkErrorContent((failure as? ApiError)?.toMessage() ?: failure.toString(), onRefreshNetwork = viewModel::onRefreshClicked)
    }
    // Keyed on every input, so a recomposition with the same callbacks reuses the lambda and a
    // changed callback rebuilds it.
    val content = remember(viewModel, onItemClick, error, onSelect, onShowWeb) {
        // A null error becomes a no-op.
        SplashContentLambda(viewModel, onItemClick, error ?: {}, onSelect, onShowWeb)
    }
    state.onSuccess { content(it) }
}
