/*
 * Calls the newest login callback whenever new code details arrive that are already validated. The
 * callback is read through State, so the effect is keyed only on the details.
 */
package com.valrino.feature.account.ui.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.ui.state.CodeDetails

@Composable
internal fun OnLoginEffect(
    details: CodeDetails,
    latestOnLogin: State<() -> Unit>,
) {
    LaunchedEffect(details) {
        if (details.validated) {
            latestOnLogin.value.invoke()
        }
    }
}
