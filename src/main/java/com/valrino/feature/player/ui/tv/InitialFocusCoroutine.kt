/*
 * Suspending function whose only work is to request focus through tryRequestFocus.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.ui.focus.FocusRequester
import focus.tryRequestFocus

suspend fun InitialFocusCoroutine(focusRequester: FocusRequester) {
    focusRequester.tryRequestFocus()
}
