/*
 * Loads the match named by destination.uuid, maps its info into the screen's AparatPlayerUiState
 * and publishes the outcome on eventChannel. The mapping builds a Language, then a PlayerUiState
 * from it, then wraps both. A failure is logged and published as a PlayerError.
 */
package com.valrino.feature.player.viewmodel

import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.Language
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.LoginState
import com.valrino.feature.player.state.ReadyState
import logging.Logger
import network.errorMessage
import player.PlayerUiState
import result.Failure
import result.Success

internal suspend fun PlayerViewModel2.loadMatchCoroutine() {
    // The language name comes from the otherLanguages entry whose matchId equals this match's;
    // with no such entry it is empty.
    val result = matchRepository.getMatchInfo(destination.uuid).mapSuccess { info ->
            val language = Language(
                matchId = info.matchId,
                title = info.title,
                language = info.otherLanguages.find { it.matchId == info.matchId }?.language
                    ?: "",
                statLink = info.statLink,
                mediaLink = info.m3u8,
                isReporter = info.reporterName
            )
            // A null isLogin counts as not logged in, so a forced-login match then gets LoginState
            // instead of ReadyState(false).
            val loginRequired =
                (userUseCase.getLoginStatus().isLogin != true) && info.isLoginForce
            // isEnd example: a null or empty m3u8 gives true, and so does an m3u8 with isLiveEnd
            // set and archive unset; archived content is not ended by isLiveEnd. A minimized
            // player gets no ad link, which also makes adsComplete true, and a zero last-watched
            // position falls back to lastErrorTime.
            val playerUiState = PlayerUiState(
                adsLink = if (isMinimized) "" else info.vastLink,
                mediaLink = language.mediaLink.orEmpty(),
                isEnd = info.m3u8.isNullOrEmpty() || (info.isLiveEnd && !info.archive),
                isLive = !info.archive,
                isMobile = false,
                initialPosition = if (destination.lastPositionWatched > 0)
                    destination.lastPositionWatched else lastErrorTime
            )
            AparatPlayerUiState(
                adsComplete = playerUiState.adsLink.isEmpty() || isMinimized,
                title = info.title,
                language = language,
                tabInfo = info.tabInfo,
                chatConfig = info.chatConfig,
                isAparatVideo = info.isAparatVideo,
                isDvrEnabled = info.isDvrEnabled,
                statLink = language.statLink.orEmpty(),
                otherLanguages = info.otherLanguages,
                playbackSpeedList = info.playbackSpeedList,
                playerUiState = playerUiState,
                useInternalAdsLoader = false,
                ispAlert = info.ispAlert,
                loadState =
                if (loginRequired) LoginState else ReadyState(false)
            )
        }
    when (result) {
        is Success -> {
            val player = result.data
            // A LoginState result is published without setting a video source.
            if (player.loadState is ReadyState) {
                setVideoSource(player.playerUiState)
            }
            eventChannel.value = player.toSuccess()
        }
        is Failure -> {
            Logger.e(result.error.errorMessage())
            eventChannel.value = PlayerError(
                error = result.error,
                isMobile = false
            ).toError()
        }
    }
}
