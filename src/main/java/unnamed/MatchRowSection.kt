/*
 * Draws a header row and a horizontal row of article cards that pages itself. It watches the
 * LazyRow's last visible index and asks for more when that index reaches the last card. The caller
 * owns isLoadingMore: while it is true, further requests are suppressed and a spinner is appended
 * after the cards.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.component.mobile.ArticleCard
import com.valrino.feature.category.ui.mobile.tag.TagTitleText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import theme.LocalAppColors

/**
 * A row of [matches] under [title] with [trailingContent] beside it; a tap reports the match uuid to
 * [onClick]. With [hasLoadMore], reaching the last card calls [onLoadMore] unless a page is loading.
 */
@Composable
fun MatchRowSection(
    title: String?,
    matches: ImmutableList<MatchItem>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLive: Boolean = false,
    hasLoadMore: Boolean = false,
    isLoadingMore: Boolean = false,
    onLoadMore: () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty title draws no text, but trailingContent is still drawn.
            if (!title.isNullOrEmpty()) {
                TagTitleText(title, Modifier.padding(vertical = 16.dp))
            }
            trailingContent()
        }
        // Each card takes 80% of the screen width.
        val cardWidth = LocalConfiguration.current.screenWidthDp * 0.8f
        val listState = rememberLazyListState()
        // Lets the running effect call the latest onLoadMore without restarting when the caller
        // passes a new lambda.
        val currentOnLoadMore by rememberUpdatedState(onLoadMore)
        if (hasLoadMore) {
            // These keys restart collection when the list or the loading flag changes, so each
            // restart checks the current position again. For example, with 10 matches, reaching
            // index 9 asks for a page. While loading, the spinner at index 10 is ignored. When the
            // new page arrives, the restart fires again only if the last card is still visible.
            LaunchedEffect(listState, matches, isLoadingMore) {
                // With no visible items the index is 0. An empty row gives 0 >= -1, so it asks for
                // a page straight away.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                    .distinctUntilChanged()
                    .collect { if (it >= matches.size - 1 && !isLoadingMore) currentOnLoadMore() }
            }
        }
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(matches) { match ->
                ArticleCard(
                    image = match.image,
                    title = match.title,
                    live = isLive,
                    reporter = match.reporter,
                    hasVideo = match.hasVideo,
                    description = match.description,
                    onClick = { onClick(match.uuid) },
                    modifier = Modifier.width(cardWidth.dp),
                )
            }
            // The spinner is one extra item after the cards, at index matches.size.
            if (isLoadingMore) {
                item {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = LocalAppColors.current.accent)
                }
            }
        }
    }
}
