package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.lazy.LazyListState
import com.valrino.designsystem.model.TeamTabData
import kotlinx.coroutines.CoroutineScope

/**
 * Effect block that scrolls [listState] to [selectedTab] when there is an extra period.
 */
internal fun ScrollToTabCoroutine(
    hasExtraPeriod: Boolean,
    listState: LazyListState,
    selectedTab: TeamTabData,
): suspend CoroutineScope.() -> Unit = {
    if (hasExtraPeriod) {
        // Without an extra period the list is left where it is; when it scrolls, the target is the
        // tab's index in the list.
        listState.animateScrollToItem(selectedTab.index)
    }
}
