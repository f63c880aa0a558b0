package com.valrino.feature.player.ui.mobile.controls

import androidx.compose.runtime.c1_2
import com.valrino.feature.player.state.RetryController

/**
 * While focused, emitCount receives Int.MAX_VALUE. When focus is lost, restartFrom runs instead.
 */
suspend fun FocusAutoHide(
    state: RetryController,
    isFocused: c1_2<Boolean>
) {
    if (isFocused.value) {
        state.emitCount(Int.MAX_VALUE)
    } else {
        state.restartFrom()
    }
}
