package com.valrino.designsystem.component.mobile

import androidx.compose.runtime.Composable

// Forwards a slot of a scoped layout (pull-to-refresh box, collapsing layout, lazy item) to plain content
internal fun <S> ContentSlotWrapper(
    content: @Composable () -> Unit,
): @Composable S.() -> Unit = {
    content()
}
