package app.ui.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import callback.Consumer
import collection.ItemList
import itemlists.toItemList
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.component.mobile.SectionTitle
import com.valrino.feature.video.viewmodel.VideosViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import theme.LocalAppColors
import theme.LocalAppTypography
import unnamed.LoadMoreCollector

/**
 * The video sections of [viewModel]'s state, each under its title with as many videos as the
 * section's limit; "more", or scrolling to a section's last video, shows five more.
 */
@Composable
fun VideoSections(viewModel: VideosViewModel, onVideoClick: Consumer, modifier: Modifier) {
    val rows = viewModel.state.collectAsState().value?.data?.videosTv ?: return
    LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        itemsIndexed(rows) { index, row ->
            val hasMore = row.items.size > row.maxItems
            val onMore = if (hasMore) { { viewModel.loadMore(index) } } else null
            Column {
                SectionTitle(row.title, Modifier.padding(horizontal = 16.dp))
                VideoSection(onMore, onVideoClick, row.items.take(row.maxItems).toItemList(), { onMore?.invoke() })
            }
        }
    }
}

/** A row of [videos]; a tap reports the video to [onVideoClick], reaching the last one its index to [onMoreClick]. */
@Composable
fun VideoRow(onVideoClick: Consumer, modifier: Modifier, videos: ItemList<MatchItem>, onMoreClick: Consumer) {
    val listState = rememberLazyListState()
    val onMore by rememberUpdatedState(onMoreClick)
    LaunchedEffect(listState, videos) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .distinctUntilChanged()
            .collect(LoadMoreCollector(FlowCollector { onMore(it) }, videos, false))
    }
    LazyRow(modifier.fillMaxWidth(), listState, PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(videos, key = { it.id }) { video ->
            Column(Modifier.width(160.dp).clickable { onVideoClick(video) }) {
                VideoThumbnail(video.image, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
                Text(video.title, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.label, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
