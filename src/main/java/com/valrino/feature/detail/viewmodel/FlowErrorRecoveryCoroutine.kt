package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Runs when the countdown flow completes; only a normal completion (no cause) starts the follow-up job.
internal suspend fun flowErrorRecoveryCoroutine(
    viewModel: DetailViewModel,
    cause: Throwable?,
) {
    // A cancelled or failed countdown does not start live-status polling.
    if (cause != null) return
    // Replaces any previous follow-up job so only one live-status flow runs.
    viewModel.followJob?.cancel()
    viewModel.followJob = viewModel.liveMinutePollingFlow()
        .onEach { status ->
            liveStatusUpdateBlock(viewModel)
        }
        .launchIn(viewModel.viewModelScope)
}
