/*
 * While the focus state holds true it calls emitCount(Int.MAX_VALUE) on the RetryController;
 * otherwise it calls restartFrom, reading the state once per call.
 */
package com.valrino.feature.player.ui.mobile.controls

import androidx.compose.runtime.State
import com.valrino.feature.player.state.RetryController

suspend fun FocusAutoHide(
    state: RetryController,
    isFocused: State<Boolean>
) {
    if (isFocused.value) {
        state.emitCount(Int.MAX_VALUE)
    } else {
        state.restartFrom()
    }
}
