/*
 * Copies two playback positions into Compose long states, one from the wrapped current player and
 * one from the controller itself, waiting 300 ms before the first read.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import playback.PlayerController
import app.player.PlayerWrapper
import kotlin.time.Duration.Companion.milliseconds

// Refreshes both positions from the player every 300 ms until cancelled.
internal suspend fun PlaybackPositionPoller(
    player: PlayerController,
    contentCurrentPosition: MutableLongState,
    liveDefaultPosition: MutableLongState
) {
    delay(300.milliseconds)
    while (true) {
        // The cast to PlayerWrapper throws ClassCastException for any other PlayerController, and
        // this ends the loop.
        contentCurrentPosition.longValue = (player as PlayerWrapper).currentPlayer.b1()
        liveDefaultPosition.longValue = player.currentPosition
        delay(300.milliseconds)
    }
}
