/*
 * Saves the typed username through the use case and writes the outcome into the view model's
 * state. Success clears saving and sets isSaved; failure stores the error text and sets isError.
 */
package com.valrino.feature.chat.viewmodel

import kotlinx.coroutines.flow.update

import result.Failure
import result.Success

class UserNameUpdateCoroutine(internal val viewModel: UserNameViewModel) {
    suspend operator fun invoke() {
        // The text is read once when the call starts, so later edits are not part of this save.
        when (val result = viewModel.updateUserNameUseCase.updateUserName(viewModel.uiState.value.field.text)) {
            is Success -> viewModel.mutableUiState.update {
                it.copy(saving = false, isSaved = true)
            }
            is Failure -> viewModel.mutableUiState.update {
                it.copy(
                    reason = result.error.toString(),
                    saving = false,
                    isSaved = false,
                    isError = true,
                )
            }
        }
    }
}
