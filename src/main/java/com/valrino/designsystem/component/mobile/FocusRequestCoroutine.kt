package com.valrino.designsystem.component.mobile

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Effect block that moves the focus to [focusRequester].
 */
internal fun FocusRequestCoroutine(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
}
