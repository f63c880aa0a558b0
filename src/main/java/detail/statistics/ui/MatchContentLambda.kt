/*
 * Chooses what the statistics screen shows when it is not loading. An error flagged as empty
 * content, or a success state with no current statistics items, shows EmptyContent. Any other
 * error shows NetworkErrorContent with a retry wired to the ViewModel's onRefresh. Any other
 * success state shows StatisticsContent.
 */
package detail.statistics.ui

import app.network.error.toMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valrino.designsystem.component.mobile.EmptyContent
import com.valrino.feature.detail.model.MatchDetailsError
import com.valrino.feature.detail.model.StatisticsUiState
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import com.valrino.designsystem.component.mobile.NetworkErrorContent

@Composable
internal fun MatchErrorContent(
    error: MatchDetailsError,
    modifier: Modifier,
    viewModel: StatisticsViewModel,
) {
    if (error.isEmptyContent) {
        EmptyContent(modifier = modifier)
    } else {
        // The message comes from the error's callError via toMessage, and the refresh callback is
        // a bound reference to viewModel.onRefresh.
        NetworkErrorContent(
            message = error.callError.toMessage(),
            modifier = modifier,
            onRefreshNetwork = viewModel::onRefresh,
        )
    }
}

@Composable
internal fun MatchStatisticsContent(
    uiState: StatisticsUiState,
    modifier: Modifier,
    viewModel: StatisticsViewModel,
) {
    // Checks only currentStatisticsItem. A state whose period tabs exist but whose current list is
    // empty still shows EmptyContent, with no tab row.
    if (uiState.currentStatisticsItem.isEmpty()) {
        EmptyContent(modifier = modifier)
    } else {
        StatisticsContent(
            state = uiState,
            modifier = modifier,
            onSelectedTab = viewModel::onSelectedTab,
        )
    }
}
