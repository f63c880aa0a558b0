/*
 * Passes the boolean a of each D0.E_2 event to onChange; when it is true, it also clears
 * RetryController.countingDown and starts playback through PlayerWrapper.setPlayWhenReady.
 */
package com.valrino.feature.player.ui.component

import com.valrino.feature.player.state.RetryController
import playback.PlayerController
import app.player.PlayerWrapper

internal class PlayerVisibilityListener(
    private val onChange: (Boolean) -> Unit,
    private val playerState: RetryController,
    private val player: PlayerController
) :
    N0.a_2<D0.E_2> {
    override fun accept(event: D0.E_2) {
        onChange(event.a)

        // Only the true path casts to PlayerWrapper, so another PlayerController fails here but
        // not on false events.
        if (event.a) {
            playerState.countingDown = false
            (player as PlayerWrapper).setPlayWhenReady(true)
        }
    }
}
