/*
 * Clears user data, then queues a LoggedOut event, returning clearUserData's result.
 */
package com.valrino.feature.account.viewmodel

import app.ui.state.LoggedOut

internal suspend fun AccountViewModel.logoutCoroutine() = logout.clearUserData().also {
    events.trySend(LoggedOut)
}
