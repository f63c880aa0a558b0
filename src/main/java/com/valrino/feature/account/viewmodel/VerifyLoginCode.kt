/*
 * Verifies a login code; only a successful result with a non-empty jwt sets stopped, saves the
 * user and marks the state validated.
 */
package com.valrino.feature.account.viewmodel

import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.flow.update
import result.Success

internal suspend fun AccountViewModel2.verifyLoginCode(code: String) {
    val result = userStateUseCase.verifyCode(code)
    if (result !is Success) return
    val user = result.data

    with(user.jwt) {
        if (length > 0) {
            stopped.set(true)
            userStore.saveUser(user)
            stateFlow.update { it.data?.copy(validated = true)!!.toSuccess() }
        }
    }
}
