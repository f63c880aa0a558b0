/*
 * Asks the tags use case whether the destination match is live and, only on success, copies that
 * flag into the detail state through an atomic update; a failed call leaves the state untouched.
 */
package com.valrino.feature.detail.viewmodel

import com.norbevex.common.model.toSuccess
import app.network.result.Success
import kotlinx.coroutines.flow.update

internal suspend fun liveStatusUpdateBlock(viewModel: DetailViewModel) {
    val currentMatch = viewModel.tagsUseCase
        .fetchLiveStatus(viewModel.destination.uuid)

    if (currentMatch is Success) {
        val liveStatus = currentMatch.data
        viewModel.stateFlow.update { state ->
            val currentState = with(viewModel) { state?.data.orEmptyState() }
            currentState.copy(
                live = liveStatus.isLive,
            ).toSuccess()
        }
    }
}
