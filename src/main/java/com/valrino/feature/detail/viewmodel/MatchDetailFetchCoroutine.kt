package com.valrino.feature.detail.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.DetailsUiEvent
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import logging.Logger
import result.Failure
import result.Success

internal suspend fun matchDetailFetchCoroutine(
    viewModel: DetailViewModel,
    data: DetailUiState,
) {
    // Despite the function's name, this registers a reminder for the match.
    val result = viewModel.updateRemindUseCase.updateRemind(data.matchId)
    when (result) {
        is Success -> {
            // trySend does not suspend; if the channel cannot accept the event, the toast is
            // dropped.
            viewModel.eventChannel.trySend(DetailsUiEvent.Toast(result.value))
            // Marks the match reminded only on success; on failure the state is left unchanged.
            viewModel.stateFlow.value = data.copy(reminded = true).toSuccess()
        }

        is Failure -> {
            Logger.log(z_2.c(result.value))
            viewModel.eventChannel.trySend(
                DetailsUiEvent.Toast(z_2.f(result.value, viewModel.resourceProvider).text),
            )
        }
    }
}
