/*
 * Converts the screen's StatRequest2 into a StatRequest and sends it, together with the stat link,
 * through statUseCase.sendStat.
 */
package com.valrino.feature.player.viewmodel

import com.valrino.core.model.request.StatRequest
import com.valrino.feature.player.state.StatRequest2

/**
 * Reached from PlayerViewModel.sendStat, which updateTracker launches in viewModelScope once for
 * each watch-time report.
 */
internal suspend fun PlayerViewModel.sendStatCoroutine(
    link: String,
    req: StatRequest2
) {
    // speed is always sent as 1; the other fields are copied one to one from req.
    statUseCase.sendStat(
        req = StatRequest(
            speed = 1,
            tech = req.tech,
            watchTime = req.watchTime,
            currentState = req.currentState,
            isAutoQuality = req.isAutoQuality,
            playerType = req.playerType,
            playerResolution = req.playerResolution,
            playingBufferTime = req.playingBufferTime,
            currentPlayerTime = req.currentPlayerTime,
            currentBufferLength = req.currentBufferLength
        ),
        link = link
    )

}
