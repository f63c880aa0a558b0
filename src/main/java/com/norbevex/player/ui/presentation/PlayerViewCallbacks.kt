/*
 * Builds Compose callbacks from a player, and each one casts it to PlayerWrapper, which it must
 * be.
 */
package com.norbevex.player.ui.presentation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope as I
import androidx.media3.ui.PlayerView
import app.player.Player2
import app.player.PlayerWrapper

/**
 * Releases the player when the effect leaves composition.
 */
internal fun Player2.disposeEffect(): I.() -> DisposableEffectResult = {
    onDispose { release() }
}

internal fun Player2.setup(): (Context) -> PlayerView = {
    (this as PlayerWrapper).viewHolder.playerView as PlayerView
}

/**
 * toLong truncates, so 1500.9f seeks to 1500.
 */
internal fun Player2.onSeek(): (Float) -> Unit = { position ->
    (this as PlayerWrapper).exoPlayer.seekTo(position.toLong())
}
