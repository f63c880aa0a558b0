/*
 * Runs the initial load first. If at least one second then remains, it replaces any running
 * countdown with a per-second ticker that feeds remainTimeUpdateCoroutine, and a normal completion
 * of that ticker starts the follow-up polling. Last, it refreshes the match state with the video
 * flag.
 */
package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal suspend fun stateObserverCoroutine(
    viewModel: DetailViewModel,
    scope: CoroutineScope,
) {
    val job = scope.launch { initialLoadCoroutine(viewModel) }
    // Waits so the state read below reflects the finished load.
    job.join()
    viewModel.state.value?.data?.let { currentState ->
        if (currentState.remainTime >= 1000L) {
            val remainTime = currentState.remainTime
            viewModel.loadingJob?.cancel()
            // From 2500 ms this emits 2500, 1500 and 500, then completes after the final delay.
            val remainTimeFlow = flow<Long> { countdownTickerCoroutine(remainTime) }.distinctUntilChanged()
            viewModel.loadingJob = remainTimeFlow
                .onEach { remain ->
                    remainTimeUpdateCoroutine(viewModel, remain)
                }
                .onCompletion { cause ->
                    flowErrorRecoveryCoroutine(viewModel, cause)
                }
                .launchIn(viewModel.viewModelScope)
        }
        val isAparat = currentState.isAparatVideo
        viewModel.refreshMatchState(isAparat)
    }
}
