/*
 * Requests focus on the given requester when run, but only if hasDefaultFocus is true.
 */
package com.valrino.designsystem.component.tv

import androidx.compose.ui.focus.FocusRequester

suspend fun DefaultFocusEffect(
    hasDefaultFocus: Boolean,
    focusRequester: FocusRequester,
) {
    if (hasDefaultFocus) {
        focusRequester.requestFocus()
    }
}
