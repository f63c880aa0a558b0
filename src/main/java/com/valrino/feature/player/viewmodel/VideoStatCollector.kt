/*
 * Builds one StatRequest from the player's live state and the view model's watched time.
 * SendStatCoroutine calls it on Dispatchers.Main every 60 seconds.
 */
package com.valrino.feature.player.viewmodel

import com.valrino.core.model.request.StatRequest
import app.player.PlayerWrapper

internal class VideoStatCollector(
    private val viewModel: PlayerViewModel2,
) {
    suspend fun collect(): StatRequest {
        val player = ((viewModel.getPlayerController()) as PlayerWrapper).currentPlayer
        val size = player.videoSize

        val screen = player.isPlaying

        val watched = viewModel.watchedTime
        val buffered = (viewModel.getPlayerController() as PlayerWrapper).getBufferedPosition()
        val duration = player.V0()
        // Falls back to false when getTrackParameters returns null.
        val isTracksSelected = (viewModel.getPlayerController() as PlayerWrapper).getTrackParameters()?.s?.isEmpty() ?: false
        // The status is "play" while isPlaying is true and "pause" otherwise.
        val status = if (screen) "play" else "pause"

        // playerResolution comes out as, for example, "1920 x 1080".
        return StatRequest(
            1,
            "HLS",
            60,
            status,
            isTracksSelected,
            platform = "android",
            playerResolution = "${size.width} x ${size.height}",
            bufferedPosition = buffered,
            watchedTime = watched,
            duration = duration,
        )
    }
}
