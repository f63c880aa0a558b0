/*
 * Passes the offset's current value to onOffsetChange once each time it runs.
 */
package com.valrino.designsystem.component.mobile.collapselayout

import androidx.compose.runtime.MutableFloatState

suspend fun OffsetChangeEffect(onOffsetChange: (Float) -> Unit, offset: MutableFloatState) {
    onOffsetChange.invoke(offset.value)
}
