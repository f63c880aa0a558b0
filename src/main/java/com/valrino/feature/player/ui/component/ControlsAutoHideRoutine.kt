/*
 * Reads the wrapped player's playing flag once. If it is playing, the controls state is reset;
 * otherwise Int.MAX_VALUE is emitted as the count.
 */
package com.valrino.feature.player.ui.component

import com.valrino.feature.player.state.RetryController
import app.player.Player2
import app.player.PlayerWrapper

suspend fun ControlsAutoHideRoutine(
    player: Player2,
    controlsState: RetryController,
) {
    // The cast throws ClassCastException unless the player is a PlayerWrapper.
    val exoPlayer = (player as PlayerWrapper).currentPlayer

    if (exoPlayer.isPlaying) {
        controlsState.reset()
    } else {
        controlsState.emitCount(Int.MAX_VALUE)
    }
}
