package com.valrino.feature.player.ui.component

import player.PlayerUiState
import kotlinx.coroutines.CoroutineScope
import media.startPlayback
import app.player.PlaybackRequest
import playback.StreamPlayer

class StatLinkSender(
    private val data: PlayerUiState,
    private val player: StreamPlayer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts playback only when the source URL is non-empty; an empty URL leaves the player
        // untouched here.
        if (data.source.url.length != 0) {
            val request = data.source
            // The request copies media id, URL and start position from the current source.
            startPlayback(
                player = player,
                plRequest = PlaybackRequest(request.mediaId, request.url, request.startPosition),
            )
        }
    }
}
