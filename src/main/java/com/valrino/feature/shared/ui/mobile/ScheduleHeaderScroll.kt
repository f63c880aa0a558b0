/*
 * Smoothly scrolls the lazy list to the item keyed "schedule_header".
 */
package com.valrino.feature.shared.ui.mobile

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToScheduleHeader(lazyListState: LazyListState) {
    val list = lazyListState.layoutInfo.visibleItemsInfo
    // Only visible items are searched, so an off-screen header falls back to index 0, the top.
    val lazyItemInfo = list.find { it.key == "schedule_header" }
    lazyListState.animateScrollToItem(lazyItemInfo?.index ?: 0)
}
