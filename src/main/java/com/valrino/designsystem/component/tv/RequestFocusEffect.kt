/*
 * Requests focus on the given requester unconditionally each time it runs.
 */
package com.valrino.designsystem.component.tv

import androidx.compose.ui.focus.FocusRequester

suspend fun RequestFocusEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
