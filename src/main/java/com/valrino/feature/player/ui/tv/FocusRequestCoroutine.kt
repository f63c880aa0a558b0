/*
 * Suspending wrapper that asks the given FocusRequester for focus through tryRequestFocus.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.ui.focus.FocusRequester
import focus.tryRequestFocus

suspend fun FocusRequestCoroutine(focusRequester: FocusRequester) {
    focusRequester.tryRequestFocus()
}
