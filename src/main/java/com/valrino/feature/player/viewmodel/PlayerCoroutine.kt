/*
 * Fetches live status for the current destination and merges it into the already published success
 * data, or hands failures to retryWithError.
 */
package com.valrino.feature.player.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.feature.player.state.ReadyState
import result.Failure
import result.Success
import timber.log.Timber

internal suspend fun PlayerViewModel.loadLiveStatus() {
    val response = liveStatusUseCase.fetchLiveStatus(destination.uuid)
    when (response) {
        is Success -> {
            val liveStatus = response.data
            // Returns without changes until data has been published, for example by loadMatchInfo.
            val data = _state.value.data ?: return
            val currentUiState = data.playerUiState
            // Ended takes precedence over live; if neither flag is set the state is left
            // unchanged.
            when {
                liveStatus.isLiveEnd -> {
                    _state.value = data.copy(
                        loadState = ReadyState(false),
                        playerUiState = currentUiState.copy(isLive = false, isEnd = true),
                    ).toSuccess()
                }

                liveStatus.isLive -> {
                    // The new live link goes into both the language and the player media link so
                    // they stay in step, and the ads link is cleared.
                    _state.value = data.copy(
                        language = data.language.copy(mediaLink = liveStatus.link),
                        loadState = ReadyState(false),
                        playerUiState = currentUiState.copy(
                            adsLink = "",
                            mediaLink = liveStatus.link,
                        ),
                    ).toSuccess()
                }
            }
        }

        is Failure -> {
            Timber.e(response.error.toString())
            // The error and the getLiveStatus reference are passed on for retry handling.
            retryWithError(response.error, this::getLiveStatus)
        }
    }
}
