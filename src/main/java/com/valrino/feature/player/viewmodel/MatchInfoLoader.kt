/*
 * Fetches match info for the current destination and turns it into the player's success or error
 * state. On success it builds a Language entry for this match and reads the login status. It then
 * assembles a PlayerUiState for playback, wraps it with match metadata into an AparatPlayerUiState
 * and publishes that through _state. On failure it logs the error and publishes a PlayerError
 * instead.
 */
package com.valrino.feature.player.viewmodel

import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.Language
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.LoginState
import com.valrino.feature.player.state.ReadyState
import player.PlayerUiState
import result.Failure
import result.Success
import timber.log.Timber

@Suppress("CyclomaticComplexMethod", "LongMethod")
internal suspend fun PlayerViewModel.loadMatchInfo() {
    when (val response = matchInfoUseCase.getMatchInfo(matchId = destination.uuid)) {
        is Success -> {
            val matchInfo = response.data
            // The language label comes from the otherLanguages entry whose matchId equals this
            // match's id, falling back to an empty string when none matches.
            val language = Language(
                matchId = matchInfo.matchId,
                title = matchInfo.title,
                language = matchInfo.otherLanguages.firstOrNull { it.matchId == matchInfo.matchId }
                    ?.language ?: "",
                statLink = matchInfo.statLink,
                mediaLink = matchInfo.m3u8,
                reporterName = matchInfo.reporterName,
            )
            val loginStatus = loginStatusUseCase.getLoginStatus()
            // A null isLogin counts as not logged in, so a forced-login match then gets
            // LoginState.
            val loginForce = loginStatus.isLogin != true && matchInfo.isLoginForce

            // isEnd is true when there is no stream link, or when a live match has ended without
            // an archive. For example, a present m3u8 with isLiveEnd=true and archive=true gives
            // isEnd=false and isLive=false.
            val state = PlayerUiState(
                adsLink = if (isLoaded) {
                    ""
                } else {
                    // The match's ads link is used only while isLoaded is false; otherwise an
                    // empty link is passed.
                    matchInfo.vastLink
                },
                isEnd = matchInfo.m3u8.isNullOrEmpty() ||
                        (matchInfo.isLiveEnd && !matchInfo.archive),
                isLive = !matchInfo.archive,
                isMobile = appConfig.isMobile,
                initialPosition = if (destination.lastPositionWatched > 0L) {
                    // A positive lastPositionWatched wins over resumePosition; 0 or a negative
                    // value falls back to resumePosition.
                    destination.lastPositionWatched
                } else {
                    resumePosition
                },
                mediaLink = language.mediaLink ?: "",
            )

            val data = AparatPlayerUiState(
                statLink = language.statLink ?: "",
                isDvrEnabled = matchInfo.isDvrEnabled,
                tabInfo = matchInfo.tabInfo,
                chatConfig = matchInfo.chatConfig,
                language = language,
                ispAlert = if (appConfig.isMobile.not()) {
                    // The ISP alert is kept only off mobile; on mobile it is null.
                    matchInfo.ispAlert
                } else {
                    null
                },
                title = matchInfo.title,
                loadState = if (loginForce) {
                    LoginState.INSTANCE
                } else {
                    ReadyState(false)
                },
                useInternalAdsLoader = RemoteConfig.useInternalAdsLoader,
                isAparatVideo = matchInfo.isAparatVideo,
                otherLanguages = matchInfo.otherLanguages,
                playbackSpeedList = matchInfo.playbackSpeedList,
                playerUiState = state,
            )
            // Replacing the whole state value publishes the new data to collectors of _state.
            _state.value = data.toSuccess()
        }

        is Failure -> {
            Timber.e(response.error.toString())
            val error = PlayerError(error = response.error, isMobile = appConfig.isMobile)
            // The error keeps the mobile flag so error display can differ by platform.
            _state.value = error.toError()
        }
    }
}
