/*
 * Stores the signed-in user, refreshes the profile on mobile, then marks the current code details
 * validated.
 */
package com.valrino.feature.account.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.domain.user.model.User
import kotlinx.coroutines.flow.update
import result.onFailure

internal suspend fun AccountViewModel2.saveUserSession(
    jwt: String,
    userId: String,
    username: String
) {
    userStore.saveUser(
        User(
            jwt = jwt,
            userId = userId,
            username = username,
            "",
            "",
        ),
    )
    // Profile sync failures are ignored, so saving still completes.
    if (config.isMobile()) {
        syncUserUseCase.getProfile().onFailure {
            /* no-op */
        }
    }

    stateFlow.update {
        // Requires code details to be present already; with none, !! throws.
        it.data?.copy(validated = true)!!.toSuccess()
    }
}
