/*
 * Refreshes a match's live status and folds it into the current screen state. An ended live stream
 * is marked isEnd, and a live one gets the fetched link as its media link in both language and
 * player state. Any other status changes nothing. Both updates reset loadState to
 * ReadyState(false).
 */
package com.valrino.feature.player.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.feature.player.state.ReadyState
import logging.Logger
import network.errorMessage
import result.Failure
import result.Success

internal suspend fun PlayerViewModel2.playerSettingsCoroutine() {
    val res = matchUseCase.fetchLiveStatus(destination.uuid)
    when (res) {
        is Success -> {
            val info = res.data
            // Without loaded screen data there is nothing to update, so the fetched status is
            // dropped.
            val data = uiState.value.data ?: return@playerSettingsCoroutine
            val updatedPlayerUiState = data.playerUiState
            if (info.isLiveEnd) {
                eventChannel.value = data.copy(
                    loadState = ReadyState(false),
                    playerUiState = updatedPlayerUiState.copy(isEnd = true)
                ).toSuccess()
            } else {
                if (info.isLive) {
                    eventChannel.value = data.copy(
                        loadState = ReadyState(false),
                        language = data.language.copy(mediaLink = info.link),
                        playerUiState = updatedPlayerUiState.copy(mediaLink = info.link)
                    ).toSuccess()
                }
            }
        }

        is Failure -> {
            Logger.e(res.error.errorMessage())
            retryAction(res.error, this::getLiveStatus)
        }
    }
}
