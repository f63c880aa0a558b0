/*
 * Holds the composable items of the mobile home list: row headers, match cards, the footer under
 * the picked day's matches, the day chips, the poster rows and the slider. Each item only draws
 * its model and passes taps up through callbacks. Match taps pass the MatchItem itself, poster
 * taps pass the entry's tags, and day chips pass the date string. The slider keeps its own pager
 * state. It pages endlessly when there is more than one slide and restarts its auto-scroll effect
 * whenever a drag starts or ends.
 */
package com.valrino.feature.shared.ui.mobile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.ScheduleItem
import com.valrino.core.model.TopRowItem
import com.valrino.designsystem.component.mobile.ArticleCard
import com.valrino.designsystem.component.mobile.NoDataLabel
import com.valrino.designsystem.component.mobile.PosterCard
import com.valrino.designsystem.component.mobile.SectionTitle
import theme.LocalAppColors
import theme.LocalAppTypography

/** The title of a home row, above its matches. */
@Composable
fun RowHeader(row: MatchRow) {
    // Padding comes after the background in the modifier chain, so the background colour spans the
    // full width, including the 16 dp side padding.
    SectionTitle(row.title, Modifier.fillMaxWidth().background(LocalAppColors.current.background).padding(horizontal = 16.dp))
}

/** One match of [row] as a card; a tap reports the match to [onClick]. */
@Composable
fun MobileMatchListItem(item: MatchItem, row: MatchRow, onClick: (Any?) -> Unit) {
    // The card's live flag comes from the row, so every card of a live row is marked live. The tap
    // passes the whole MatchItem as Any?.
    ArticleCard(item.image, item.title, row.isLive, item.reporter, item.hasVideo, item.description, { onClick(item) }, Modifier.padding(horizontal = 16.dp).fillMaxWidth())
}

/** One match of the picked day; a tap reports the match to [onClick]. */
@Composable
fun FeaturedMatchItem(item: MatchItem, onClick: (Any?) -> Unit) {
    // Same card as a row's match item, except the live flag is always false.
    ArticleCard(item.image, item.title, false, item.reporter, item.hasVideo, item.description, { onClick(item) }, Modifier.padding(horizontal = 16.dp).fillMaxWidth())
}

/** Below the day's matches: a spinner while they load, the no-data label when the day has none. */
@Composable
fun FeaturedRowFooter(featured: MatchRow?, hideFeatured: Boolean) {
    // The loading flag wins. The spinner shows even when featured is empty. Nothing is drawn when
    // featured is null or has matches and nothing is loading.
    if (hideFeatured) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
        }
    } else if (featured != null && featured.items.isEmpty()) {
        NoDataLabel(PaddingValues(horizontal = 16.dp, vertical = 8.dp))
    }
}

/** The eight days under [selectedDate]'s chip; a tap reports the day's date to [onSelect]. */
@Composable
fun ScheduleHeader(selectedDate: String, schedules: List<ScheduleItem>, onSelect: (String) -> Unit) {
    // Each chip is keyed by its date. LazyRow rejects duplicate keys, so the dates in schedules
    // must be unique.
    val colors = LocalAppColors.current
    LazyRow(
        modifier = Modifier.fillMaxWidth().background(colors.background).padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(schedules, key = { it.date }) { day ->
            val selected = day.date == selectedDate
            // A chip counts as selected only when its date string equals selectedDate exactly. If
            // none match, every chip uses the unselected colours. Clip comes before background and
            // clickable, so both the fill and the tap area follow the circle shape, padding
            // included.
            Text(
                text = day.title,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (selected) colors.accent else colors.iconBackground)
                    .clickable { onSelect(day.date) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (selected) colors.buttonContent else colors.bodyText,
                style = LocalAppTypography.current.label,
            )
        }
    }
}

/** A top teams or games row: [item]'s title over its posters; a tap reports the entry's tags to [onClick]. */
@Composable
fun TopRowItemContent(item: TopRowItem, onClick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        SectionTitle(item.title, Modifier.padding(horizontal = 16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The tap passes top.tags, not the poster entry, so the handler receives only the tags
            // value.
            items(item.tags) { top -> PosterCard(top.name, top.image, { onClick(top.tags) }, Modifier.width(96.dp)) }
        }
    }
}

/**
 * The slider: one page a slide, moving on by itself every few seconds until the user drags it
 * (autoScrollPager); a tap reports the slide to [onClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TagsContent(slides: List<MatchItem>, onClick: (Any?) -> Unit) {
    // rememberUpdatedState lets the page-count lambda and the effect see the current slide count
    // without rebuilding the pager state.
    val infinite = rememberUpdatedState(slides.size > 1)
    // With two or more slides the pager claims Int.MAX_VALUE pages. With one slide it has one
    // page, and an empty list gives zero pages, so the page content below never runs.
    val pagerState = rememberPagerState { if (infinite.value) Int.MAX_VALUE else slides.size }
    val dragged = pagerState.interactionSource.collectIsDraggedAsState()
    // The effect is keyed on the drag flag, so starting or ending a drag cancels the running
    // autoScrollPager call and starts a new one.
    LaunchedEffect(pagerState, dragged.value, infinite.value) { autoScrollPager(pagerState, dragged, infinite) }
    HorizontalPager(pagerState, Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 16.dp), pageSpacing = 8.dp) { page ->
        val slide = slides[page % slides.size]
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp))
                .background(LocalAppColors.current.iconBackground)
                .clickable { onClick(slide) },
            contentAlignment = Alignment.BottomStart,
        ) {
            // The image has no content description and is cropped to the same 16:9 box.
            AsyncImage(slide.image, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
            // Drawn after the image, the title sits above it at the bottom start corner set by the
            // Box's alignment.
            Text(slide.title, Modifier.padding(16.dp), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.rowTitle)
        }
    }
}
