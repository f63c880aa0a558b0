/*
 * Factory functions that capture their arguments and return composable lambdas typed for the scope
 * they run in: LazyItemScope for a section header, PagerScope for a looping match page, and
 * AnimatedContentScope for player and splash navigation destinations. The header ignores its item
 * index and the destinations ignore their NavBackStackEntry. The pager page needs a non-empty
 * match list, because page % 0 throws ArithmeticException.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.navigation.NavBackStackEntry
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.component.mobile.MatchCard
import com.valrino.feature.player.ui.component.PlayerScreen
import com.valrino.feature.splash.ui.mobile.SplashScreen
import kotlinx.collections.immutable.ImmutableList
import navgraph.DestinationAction
import app.navgraph.FollowDestinationAction
import app.navgraph.NavigationAction
import kotlin.math.absoluteValue

/**
 * Section is always called with a null modifier, and the LazyItemScope index argument is unused.
 */
fun sectionHeaderContent(
    title: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
): @Composable LazyItemScope.(Int) -> Unit = {
    Section(
        title = title,
        onClick = onClick,
        focusRequester = focusRequester,
        modifier = null,
    )
}

// The pager wraps around the match list, so the page index is taken modulo its size.
fun matchPagerPage(
    pagerState: PagerState,
    matches: ImmutableList<MatchItem>,
    onMatch: (MatchItem) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val pageTransform: GraphicsLayerScope.() -> Unit =
        remember(pagerState, page) {
            {
                // The distance of this page from the current scroll position. With currentPage 3,
                // page 4 and a fraction of 0.25, it is |3 − 4 + 0.25| = 0.75. The value is read
                // inside the graphicsLayer block, so scrolling updates the layer without
                // recomposing the card.
                val pageOffset =
                    (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue
                // The clamp bounds scale to 0.9 to 1.0. An offset of 0.75 gives 0.925, and pages
                // one or more away stay at 0.9.
                val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                // X and Y get the same factor, so the card shrinks uniformly about its centre.
                scaleX = scale
                scaleY = scale
            }
        }
    MatchCard(
        matches[page % matches.size],
        onMatch,
        Modifier.graphicsLayer(pageTransform),
    )
}

/**
 * Forwards the three navigation actions to PlayerScreen unchanged, with latestMatch typed as
 * FollowDestinationAction.
 */
fun playerDestinationContent(
    latestMatch: FollowDestinationAction,
    liveMatch: FollowDestinationAction,
    liveMatches: NavigationAction,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PlayerScreen(latestMatch, liveMatch, liveMatches)
}

/**
 * Same as playerDestinationContent except that latestMatch is typed DestinationAction.
 */
fun playerRouteContent(
    latestMatch: DestinationAction,
    liveMatch: FollowDestinationAction,
    liveMatches: NavigationAction,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PlayerScreen(latestMatch, liveMatch, liveMatches)
}

/**
 * Passes the callbacks and padding to SplashScreen in order, with null as its fourth argument.
 */
fun splashDestinationContent(
    onNavigate: (String) -> Unit,
    contentPadding: PaddingValues,
    navigateToMobile: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SplashScreen(onNavigate, contentPadding, navigateToMobile, null)
}
