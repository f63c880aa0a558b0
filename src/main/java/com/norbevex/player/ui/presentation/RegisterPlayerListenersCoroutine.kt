package com.norbevex.player.ui.presentation

import kotlinx.coroutines.CoroutineScope
import app.player.Player2
import app.player.PlayerWrapper

/**
 * ثبت شنونده‌های پلیر
 */
internal fun registerPlayerListeners(
    exoPlayer: Player2,
    playStateListener: PlayStateListener,
    playerStateListener: PlayerStateListener
): suspend CoroutineScope.() -> Unit = {
    (exoPlayer as PlayerWrapper).addListeners(playStateListener, playerStateListener)
}
