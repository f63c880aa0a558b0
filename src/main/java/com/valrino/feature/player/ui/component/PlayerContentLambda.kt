/*
 * Composable content for the player box that starts playback for the current source, hands the
 * player back to the caller, feeds watch statistics to a tracker and lays out the controls.
 * Playback comes from a LaunchedEffect keyed on the source URL and a remembered StatLinkSender, so
 * a new URL, state or player restarts it, while recomposing with the same ones does not. The
 * shared MutableState fields are read during composition, so changes to loading, title, mute,
 * pause, seekability or resolution recompose this block.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import player.PlayerUiState
import com.valrino.feature.player.state.RetryController
import com.valrino.feature.player.state.TrackerUpdate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import playback.DefaultStreamPlayer
import playback.StreamPlayer

/**
 * Player content: starts the source when needed, reports watch statistics and
 * draws the controls, dimmed while the controller is visible.
 */
class PlayerContentLambda(
    val state: PlayerUiState,
    val onPlayerAttached: (StreamPlayer) -> Unit,
    val onSessionUpdate: (String, TrackerUpdate) -> Unit,
    val controllerState: RetryController,
    val isLoading: MutableState<Boolean>,
    val title: MutableState<String>,
    val isLive: Boolean,
    val scope: CoroutineScope,
    val isPlaying: Boolean,
    val onBack: () -> Unit,
    val onFullscreen: () -> Unit,
    val onSeek: (Long) -> Unit,
    val onRetry: () -> Unit,
    val isSeekable: MutableState<Boolean>,
    val isPaused: MutableState<Boolean>,
    val resolution: MutableState<ImmutableList<*>>,
    val isMuted: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(playerScope: BoxScope, player: StreamPlayer) {
        val data = state
        // Keying remember on data and player keeps one effect object until either changes; a new
        // object then restarts the LaunchedEffect below.
        val startEffect = remember(data, player) { StatLinkSender(data, player) }
        LaunchedEffect(data.source.url, startEffect)
        // Runs on every composition, not once, so the callback receives the same player
        // repeatedly.
        onPlayerAttached(player)
        val loading = isLoading.value
        // The title state serves as the current resolution label passed to the tracker.
        val currentResolution = title.value
        // The cast throws ClassCastException for any StreamPlayer that is not a
        // DefaultStreamPlayer.
        val playerImpl = player as DefaultStreamPlayer
        // The tracker gets a snapshot, taken in this composition, of play state, track parameters,
        // loading, resolution label and buffered position.
        PlayerStatTracker(
            data.statLink,
            playerImpl.isPlaying(),
            playerImpl.engine.trackParameters(),
            loading,
            currentResolution,
            playerImpl.bufferedPosition(),
            onSessionUpdate,
        )
        Box(
            modifier = Modifier.fillMaxSize(1.0f).then(
                if (controllerState.isVisible()) {
                    Modifier.background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                } else {
                    Modifier
                },
            ),
            contentAlignment = Alignment.Center,
        ) {
            val source = data.source
            // Arguments are positional, so the null slots and their order must match the
            // PlayerControls signature exactly.
            PlayerControls(
                data.isFullScreen,
                isLive,
                player,
                data.title,
                isMuted.value,
                isPaused.value,
                isLoading.value,
                isSeekable.value,
                controllerState,
                scope,
                source.isDvr,
                source.isPremium,
                isPlaying,
                source.isLive,
                data.language,
                onBack,
                onFullscreen,
                resolution.value,
                onSeek,
                data.qualities,
                null,
                null,
                onRetry,
                data.ispAlert,
                null,
                data.subtitles,
                null,
                null,
                null,
                null,
            )
        }
    }
}
