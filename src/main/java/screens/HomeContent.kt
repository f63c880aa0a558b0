package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.ScheduleItem
import com.valrino.core.model.TopRowItem
import com.valrino.feature.shared.ui.mobile.LazyListContent
import kotlinx.collections.immutable.ImmutableList

/**
 * The home feed: the slider, the home rows, the schedule of [schedules] with [date]'s matches
 * ([row]), the football and other video rows and the top teams and games. A match or video
 * reports its [MatchItem] to [onItemClick], a link its URL to [onShowWeb], a tag its tags to
 * [onSelect]; a picked day goes to [onScheduleClick], a pull to [onRefresh].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(
    date: String,
    topTeams: TopRowItem?,
    topGames: TopRowItem?,
    row: MatchRow?,
    onRefresh: () -> Unit,
    listRefreshing: Boolean,
    onItemClick: (Any?) -> Unit,
    home: ImmutableList<MatchRow>,
    onSelect: (Any?) -> Unit,
    onShowWeb: (Any?) -> Unit,
    slider: ImmutableList<MatchItem>,
    footballVideos: MatchRow?,
    otherVideos: MatchRow?,
    onScheduleClick: (String) -> Unit,
    schedules: ImmutableList<ScheduleItem>,
    modifier: Modifier?,
) {
    // The scroll state is handed into the list content, so it is a key of the content below and
    // the feed keeps its position across recompositions.
    val listState = rememberLazyListState()
    // This scope is cancelled when HomeContent leaves the composition; the list content receives
    // it and is rebuilt if it changes.
    val scope = rememberCoroutineScope()
    // A match or video opens by its uuid; a slide without one opens its link, else its tags.
    val onOpen = remember(onItemClick, onShowWeb, onSelect) {
        { item: Any? ->
            val match = item as MatchItem
            // The order sets precedence: a uuid wins over a link, a link over tags. An item with
            // none of the three does nothing.
            when {
                match.uuid.isNotEmpty() -> onItemClick(match)
                match.link.isNotEmpty() -> onShowWeb(match.link)
                match.tags.isNotEmpty() -> onSelect(match.tags)
            }
        }
    }
    // The list content is rebuilt only when one of these keys changes. Any new input passed to
    // LazyListContent must be added here, or the feed keeps showing the old value.
    val content = remember(slider, home, schedules, onOpen, onScheduleClick, onSelect, listState, row, footballVideos, otherVideos, topTeams, topGames, date, scope, listRefreshing) {
        LazyListContent(
            slider, home, schedules, onOpen, onScheduleClick, onSelect, onSelect, listState, row,
            footballVideos, otherVideos, topTeams, topGames, date, scope, listRefreshing,
        )
    }
    // A null modifier falls back to a plain Modifier. The refresh indicator shows for as long as
    // listRefreshing is true.
    PullToRefreshBox(listRefreshing, onRefresh, (modifier ?: Modifier).fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxWidth(),
            listState,
            PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }
}
