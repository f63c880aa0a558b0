/*
 * Returns a coroutine body that prepares the player only when the media link is non-empty.
 */
package com.norbevex.player.ui.presentation

import androidx.compose.runtime.State as c1_2
import kotlinx.coroutines.CoroutineScope
import app.player.Player2
import player.PlayerUiState

/**
 * بار کردن مدیا سورس
 */
internal fun prepareLatestSource(
    playerState: PlayerUiState,
    exoPlayer: Player2,
    latestPrepare: c1_2<(Player2) -> Unit>
): suspend CoroutineScope.() -> Unit = {
    if (playerState.mediaLink.isNotEmpty()) {
        // Reads the value when the body runs, so the latest lambda is used.
        latestPrepare.value.invoke(exoPlayer)
    }
}
