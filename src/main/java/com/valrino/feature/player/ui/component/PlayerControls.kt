/*
 * Draws the controls overlay only for live content that is unlocked while the controller state
 * reports it visible; in every other case it draws nothing. The overlay's callbacks are built from
 * the player and remembered, so recompositions reuse them until their keys change. Positions are
 * passed as lambdas so the overlay can read them when it needs them. The hasBeenPlayed state is
 * handed to the play-click dispatcher and read back as isPlayReleased.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.foundation.text.contextmenu.modifier.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import collections.ItemList
import com.norbevex.player.core.model.TrackItem
import com.norbevex.player.ui.presentation.PlayerViewCallbacks
import com.valrino.feature.account.ui.mobile.AccountActionDispatcher
import com.valrino.feature.player.state.RetryController
import kotlinx.coroutines.CoroutineScope
import app.player.Player2
import app.player.PlayerWrapper

@Composable
internal fun PlayerControls(
    player: Player2,
    title: String,
    showControls: Boolean,
    showSeek: Boolean,
    showQuality: Boolean,
    liveDefaultPosition: () -> Long,
    contentCurrentPosition: () -> Long,
    controllerState: RetryController,
    controlsFocusRequest: FocusRequester,
    isLive: Boolean,
    isPlaying: Boolean,
    selectedResolution: TrackItem.Resolution,
    showSubtitles: Boolean,
    locked: Boolean,
    showAudio: Boolean,
    hasNext: Boolean,
    scope: CoroutineScope,
    playbackSpeedList: ItemList,
    onBackPress: () -> Unit,
    backwardClick: () -> Unit,
    forwardClick: () -> Unit,
    onSpeedClick: () -> Unit,
    onResolutionClick: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onCast: () -> Unit,
    onLock: () -> Unit
) {
    // Because this is remembered outside the conditional, its value persists while the overlay is
    // hidden. It starts as false.
    val hasBeenPlayed = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // All three checks must pass. For example, non-live content draws nothing here even when the
    // controller state reports it visible.
    if (isLive && !locked && controllerState.isVisible()) {
        val isPlayReleased = hasBeenPlayed.value
        val exoPlayer = (player as PlayerWrapper).currentPlayer
        // This is read from the underlying player at composition time, so it can differ from the
        // isPlaying parameter.
        val isReplayVisible = exoPlayer.isPlaying
        val totalDuration = exoPlayer.g1()
        // The cast callback is passed only when hasNext is true; otherwise the overlay gets null.
        val onToggleCast = if (hasNext) onCast else null
        // The speed action is only offered when speeds exist and the controls are hidden
        val decreaseSpeedState = if (playbackSpeedList.isNotEmpty() && !showControls) onSpeedClick else null
        // This uses the same action type as AnimatedControlsContent, but with 0 as the last
        // argument. It is rebuilt only when player, scope or controllerState changes.
        val restartCallback = remember(player, scope, controllerState) {
            PlayerResetAction(player, scope, controllerState, 0)
        }
        // Remembered per player, so a new player gives a new callback.
        val playbackSpeedChangedCd = remember(player) { h_2(player, 26) }
        // Receives the MutableState itself rather than its current value. Any change made through
        // it reaches isPlayReleased on the next recomposition.
        val onPlayClick = remember(player) { AccountActionDispatcher(8, player, hasBeenPlayed) }
        val onSelectedResolution = remember(player) { PlayerViewCallbacks(player, 2) }
        // Keyed on context as well as player, because the dispatcher is built with both.
        val onToggleFullscreen = remember(context, player) { AccountActionDispatcher(9, context, player) }

        ComposeUtils.PlayerControlsOverlay(
            title = title,
            onBackPress = onBackPress,
            onToggleResolution = onResolutionClick,
            showControls = showControls,
            isPlaying = isPlaying,
            showSeek = showSeek,
            showQuality = showQuality,
            showSubtitles = showSubtitles,
            showAudio = showAudio,
            onPlay = onPlay,
            onPause = onPause,
            restartCallback = restartCallback,
            isPlayReleased = isPlayReleased,
            isReplayVisible = isReplayVisible,
            onToggleCast = onToggleCast,
            liveDefaultPosition = liveDefaultPosition,
            nextDefaultPosition = contentCurrentPosition,
            totalDuration = totalDuration,
            selectedResolution = selectedResolution.name,
            cooldownController = controllerState,
            controlsFocusRequest = controlsFocusRequest,
            backwardCD = backwardClick,
            forwardCD = forwardClick,
            playbackSpeed = null,
            playbackSpeedChangedCd = playbackSpeedChangedCd,
            playbackSpeedCD = decreaseSpeedState,
            onPlayClick = onPlayClick,
            onSelectedResolution = onSelectedResolution,
            onToggleFullscreen = onToggleFullscreen
        )
    }
}
