/*
 * Runs the profile update check and reports the result. Either way, it turns off the saving flag
 * and sends a message event. On success, the message is the response's description, and
 * refreshData reloads the profile afterwards. On failure, the error text is shown and nothing is
 * reloaded.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success
import app.ui.state.ErrorMessage

class ProfileUpdater(
    private val viewModel: EditProfileViewModel
) {

    suspend operator fun invoke() {
        val response = viewModel.userNameUseCase.checkProfileUpdate()
        if (response is Success) {
            val item = response.value
            viewModel.events.trySend(ErrorMessage(item.description))
            viewModel.mutableState.update { EditProfileViewModel.defaultIfNull(it.data).copy(saving = false).toSuccess() }
            viewModel.refreshData()
        }

        if (response is Failure) {
            val e = response.error
            viewModel.mutableState.update { EditProfileViewModel.defaultIfNull(it.data).copy(saving = false).toSuccess() }
            viewModel.events.trySend(ErrorMessage(e.toText(viewModel.getApplication<Application>())))
        }
    }
}
