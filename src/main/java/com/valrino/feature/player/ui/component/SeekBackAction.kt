/*
 * A function object that seeks the wrapped player back 15000 from the position held in
 * positionState, never going below zero. Both branches on kind run the same steps.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.MutableLongState
import app.player.Player2
import app.player.PlayerWrapper

class SeekBackAction(
    val player: Player2,
    val positionState: MutableLongState,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val stateVal = positionState.longValue
                // For example, a stored value of 9000 gives max(0, 9000 - 15000) = 0, and a value
                // of 40000 gives 25000.
                val newPos = Math.max(0L, stateVal - 15000L)
                (player as PlayerWrapper).currentPlayer.seekTo(newPos)
            }
            else -> {
                val stateVal = positionState.longValue
                val newPos = Math.max(0L, stateVal - 15000L)
                (player as PlayerWrapper).currentPlayer.seekTo(newPos)
            }
        }
    }
}
