package com.valrino.feature.player.ui.component

import androidx.compose.runtime.c0_2
import androidx.compose.runtime.j0_2
import app.player.Player2
import app.player.PlayerWrapper

class SeekBackAction(
    val player: Player2,
    val positionState: c0_2,
    val kind: Int
) : () -> Unit {
    /**
     * Both branches seek 15 seconds back from the stored position, clamped at zero; for example
     * 9000 ms gives 0 and 40000 ms gives 25000.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val stateVal = (positionState as j0_2).g()
                val newPos = Math.max(0L, stateVal - 15000L)
                (player as PlayerWrapper).currentPlayer.K0(5, newPos)
            }
            else -> {
                val stateVal = (positionState as j0_2).g()
                val newPos = Math.max(0L, stateVal - 15000L)
                (player as PlayerWrapper).currentPlayer.K0(5, newPos)
            }
        }
    }
}
