/*
 * Requests focus on the given requester; the callers shown run it from coroutines.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.ui.focus.FocusRequester

suspend fun requestFocusOnLaunch(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
