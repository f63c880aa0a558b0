/*
 * Moves focus to the requester only while the retry controller is counting down and the caller
 * reports readiness; otherwise it does nothing.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.ui.focus.FocusRequester
import com.valrino.feature.player.state.RetryController

suspend fun requestFocusWhenReady(
    state: RetryController,
    isReady: Boolean,
    focusRequester: FocusRequester,
) {
    if (state.countingDown && isReady) {
        requestFocusOnLaunch(focusRequester)
    }
}
