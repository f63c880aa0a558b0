/*
 * Calls restartFrom on the controller only when the focus state is true and isPlaying is true. In
 * every other case it does nothing.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.runtime.MutableState
import com.valrino.feature.player.state.RetryController

suspend fun FocusedPlaybackCoroutine(
    isPlaying: Boolean,
    state: RetryController,
    isFocused: MutableState<Boolean>,
) {
    if (isFocused.value && isPlaying) {
        state.restartFrom()
    }
}
