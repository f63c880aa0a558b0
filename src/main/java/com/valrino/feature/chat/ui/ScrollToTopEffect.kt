package com.valrino.feature.chat.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls back to the first item when the second item is at the top of the list. */
suspend fun ScrollToTopEffect(listState: LazyListState) {
  // Only index 1 triggers, so a list scrolled further down is left where it is.
  if (listState.firstVisibleItemIndex == 1) {
    listState.scrollToItem(0)
  }
}
