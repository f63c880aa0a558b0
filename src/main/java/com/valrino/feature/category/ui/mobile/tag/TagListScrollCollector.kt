/*
 * Keeps the current tab in step with scrolling, choosing the last tab that starts at or before
 * each new first visible index.
 */
package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.valrino.feature.category.model.TagUiState
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the first visible list item and updates the current tab from it.
 */
internal suspend fun TagListScrollCollector(
    listState: LazyListState,
    data: TagUiState,
    currentTab: MutableState<Int>,
) {
    // Example: tabs starting at items 0, 5 and 12 with index 7 give tab 1; null tabItems, or no
    // tab starting that early, give -1.
    snapshotFlow { listState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect { firstVisibleIndex ->
            currentTab.value = data.tabItems?.indexOfLast { it.itemIndex <= firstVisibleIndex } ?: -1
        }
}
