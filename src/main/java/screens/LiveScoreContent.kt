/*
 * Renders the score tab from the HomeViewModel's state. On first composition it asks for the
 * schedule of the current day, and it reloads whenever the caller raises the refresh flag. The
 * collected state then shows a loading indicator, an error with a retry, or the content. The
 * content is a schedule header, whose day picks go back to onScheduleClicked, above a lazy list
 * built from the view model's match rows.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.network.error.toMessage
import app.network.result.ApiError
import com.norbevex.common.compose.extension.onFailure
import com.norbevex.common.compose.extension.onLoading
import com.norbevex.common.compose.extension.onSuccess
import com.valrino.designsystem.component.mobile.NetworkErrorContent
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.shared.ui.mobile.FeaturedMatchItem
import com.valrino.feature.shared.ui.mobile.FeaturedRowFooter
import com.valrino.feature.shared.ui.mobile.RowHeader
import com.valrino.feature.shared.ui.mobile.ScheduleHeader
import common.LoadingIndicator

/**
 * The score tab: the eight-day schedule over the picked day's matches, today's at first; a set
 * [refresh] (left by the follow-add screen) loads them again and is cleared through [onRefreshed].
 * A match reports itself to [onItemClick].
 */
@Composable
fun LiveScoreContent(
    refresh: Boolean,
    onRefreshed: () -> Unit,
    onItemClick: (Any?) -> Unit = {},
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so this runs once per view model instance rather than on each
    // recomposition. It requests the date from orDefaultState applied to the current data.
    LaunchedEffect(viewModel) {
        viewModel.onScheduleClicked(viewModel.orDefaultState(viewModel.state.value.data).date)
    }
    // A true flag reloads and then calls onRefreshed so the caller can reset it. When the flag
    // turns false, the effect restarts and does nothing.
    LaunchedEffect(refresh) {
        if (refresh) {
            viewModel.onRefreshClicked()
            onRefreshed()
        }
    }
    val state by viewModel.state.collectAsState()
    state.onLoading { LoadingIndicator() }
    // An ApiError shows its mapped message, and any other failure shows its toString. Retry uses
    // the same reload as the refresh flag.
    state.onFailure { failure ->
        NetworkErrorContent((failure as? ApiError)?.toMessage() ?: failure.toString(), onRefreshNetwork = viewModel::onRefreshClicked)
    }
    state.onSuccess { data ->
        Column(Modifier.fillMaxSize()) {
            ScheduleHeader(data.date, data.schedules, viewModel::onScheduleClicked)
            LazyColumn(contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                for (row in data.matchList) {
                    if (row.title.isNotEmpty()) item { RowHeader(row) }
                    // While the list is refreshing, only the row headers and the footer are
                    // emitted and the match cards are hidden.
                    if (!data.listRefreshing) items(row.items) { FeaturedMatchItem(it, onItemClick) }
                }
                // The footer receives the first row, or null when matchList is empty.
                item { FeaturedRowFooter(data.matchList.firstOrNull(), data.listRefreshing) }
            }
        }
    }
}
