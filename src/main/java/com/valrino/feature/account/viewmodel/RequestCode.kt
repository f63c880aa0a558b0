/*
 * Requests an auth code and publishes its code, link and description as success state, then starts
 * a background poll that checks the code until stopped; a failure becomes error state instead.
 */
package com.valrino.feature.account.viewmodel

import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.state.CodeDetails
import result.onFailure
import result.onSuccess

internal suspend fun AccountViewModel2.requestCode() {
    stateFlow.value = State.Loading()
    requestCodeUseCase.getCode().onSuccess { code ->
        /**
         * Start a new job on VM scope to check for user status change in loop
         */
        viewModelScope.launch { codePollLoop(this@requestCode, code.code) }

        // The poll runs on viewModelScope, so it outlives this call and is cancelled with the view
        // model.
        stateFlow.value =
            CodeDetails(
                code = code.code,
                link = code.link,
                description = code.description,
            ).toSuccess()
    }.onFailure {
        stateFlow.value = it.toError()
    }
}
