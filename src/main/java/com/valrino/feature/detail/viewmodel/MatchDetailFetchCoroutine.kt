/*
 * Turns on the reminder for the match in data. On success it toasts result.value and republishes
 * data as success with the reminder enabled. On failure it logs the error and toasts a text built
 * with the application context, leaving the state as it was.
 */
package com.valrino.feature.detail.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.DetailsUiEvent
import android.app.Application
import app.network.error.toMessage
import com.valrino.feature.account.viewmodel.toText
import timber.log.Timber
import result.Failure
import result.Success

internal suspend fun matchDetailFetchCoroutine(
    viewModel: DetailViewModel,
    data: DetailUiState,
) {
    val result = viewModel.updateRemindUseCase.updateRemind(data.matchId)
    when (result) {
        is Success -> {
            viewModel.eventChannel.trySend(DetailsUiEvent.Toast(result.value))
            // Built from the passed data snapshot, not the current state flow value.
            viewModel.stateFlow.value = data.copy(enabledRemindMatch = true).toSuccess()
        }

        is Failure -> {
            Timber.e(result.error.toMessage())
            viewModel.eventChannel.trySend(
                DetailsUiEvent.Toast(result.error.toText(viewModel.getApplication<Application>())),
            )
        }
    }
}
