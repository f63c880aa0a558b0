/*
 * Advances a pager one page every three seconds until the calling coroutine is cancelled.
 */
package com.valrino.feature.shared.ui.mobile

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun autoScrollPager(pagerState: PagerState, isDragged: State<Boolean>, isInfiniteScroll: State<Boolean>) {
    // Both states are read only once, on entry, so later changes to them never stop a running
    // loop.
    if (isDragged.value || !isInfiniteScroll.value) {
        return
    }
    while (true) {
        delay(3.seconds)
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
