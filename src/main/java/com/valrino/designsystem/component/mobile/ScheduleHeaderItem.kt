package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Adds [content] to [listScope] as a header that sticks to the top while its section scrolls, under [key]. */
@OptIn(ExperimentalFoundationApi::class)
fun addScheduleHeader(listScope: LazyListScope, key: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
    // stickyHeader is experimental, hence the opt-in. A null key falls back to the item's position
    // as its key.
    listScope.stickyHeader(key = key) { content() }
}
