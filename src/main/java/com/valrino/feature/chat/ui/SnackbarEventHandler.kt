/*
 * Shows one SnackbarState on a SnackbarHostState and skips it when the same message text is
 * already visible. Otherwise it dismisses the current snackbar first and runs callAction only when
 * the user pressed the action.
 */
package com.valrino.feature.chat.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.chat.state.SnackbarState

class SnackbarEventHandler(
    private val snackbarHostState: SnackbarHostState,
    private val event: SnackbarState,
) {
    suspend fun run() {
        val currentSnackbarData = this.snackbarHostState.currentSnackbarData
        // The same message is already on screen.
        if (currentSnackbarData?.visuals?.message == this.event.message) return

        currentSnackbarData?.dismiss()
        // showSnackbar suspends until this snackbar is dismissed or times out. Dismissing the
        // previous one first stops it from waiting in the queue.
        val result = snackbarHostState.showSnackbar(event.message, event.actionLabel, event.withDismissAction, event.duration)

        if (result == SnackbarResult.ActionPerformed) {
            event.callAction?.invoke()
        }
    }
}
