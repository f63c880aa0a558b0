package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.lazy.LazyListState
import com.valrino.feature.category.model.TagTab

/**
 * Scrolls the list to the item at which [tab] starts.
 */
internal suspend fun TagScrollToTabEffect(
    listState: LazyListState,
    tab: TagTab,
) {
    // The animated scroll suspends until it finishes or the calling coroutine is cancelled, so a
    // new tab selection can interrupt it.
    listState.animateScrollToItem(tab.itemIndex)
}
