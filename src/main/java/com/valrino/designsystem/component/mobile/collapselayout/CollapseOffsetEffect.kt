/*
 * If isCollapse is true, offset becomes the negated collapsing content height; otherwise offset is
 * left unchanged.
 */
package com.valrino.designsystem.component.mobile.collapselayout

import androidx.compose.runtime.MutableFloatState

suspend fun CollapseOffsetEffect(
    isCollapse: Boolean,
    collapsingContentHeight: MutableFloatState,
    offset: MutableFloatState,
) {
    if (isCollapse) {
        offset.value = -collapsingContentHeight.value
    }
}
