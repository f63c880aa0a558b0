package com.valrino.feature.player.viewmodel

import com.valrino.core.model.request.StatRequest
import com.valrino.feature.player.state.StatRequest2

suspend fun PlayerViewModel.sendStatCoroutine(
    link: String,
    req: StatRequest2
) {
    // state is always sent as 1; the other fields are copied one to one from req.
    statUseCase.sendStat(
        req = StatRequest(
            state = 1,
            techInfo = req.tech,
            currentWatchingTime = req.watchTime,
            playingState = req.currentState,
            isAutoQuality = req.isAutoQuality,
            playerType = req.playerType,
            playerResolution = req.playerResolution,
            playingBufferTimeInfo = req.playingBufferTime,
            currentPlayerTime = req.currentPlayerTime,
            currentBufferLength = req.currentBufferLength
        ),
        link = link
    )

}
