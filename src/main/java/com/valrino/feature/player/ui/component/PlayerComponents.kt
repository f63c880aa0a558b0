/*
 * Composables that choose between the mobile and TV forms of the player's language picker, speed
 * picker and control overlay, plus a centred row of seek and play buttons and two helpers that
 * drive the player directly. Each picker branches on isMobile. On the TV branch its callbacks are
 * wrapped so that closing or choosing can hand focus back to a FocusRequester when
 * requestFocusOnDismiss is set. The two helpers cast the VideoPlayer to ExoVideoPlayer and act on
 * its exoPlayer, so they expect that concrete type; any other VideoPlayer makes the cast throw.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valrino.core.model.Language
import com.valrino.feature.player.R
import com.valrino.feature.player.state.PlayerControlsState
import com.valrino.feature.player.ui.mobile.MobileLanguagePicker
import com.valrino.feature.player.ui.mobile.MobileSpeedPicker
import com.valrino.feature.player.ui.tv.TvLanguagePicker
import com.valrino.feature.player.ui.tv.TvPlayerControls
import com.valrino.feature.player.ui.tv.TvSpeedPicker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobilecontrols.MobilePlayerControls
import videoplayer.ExoVideoPlayer
import videoplayer.VideoPlayer
import kotlin.math.min

/**
 * Both forms receive the current language only as its matchId, so the picker marks the selected
 * entry by that id.
 */
@Composable
fun LanguagePicker(
    isLandscape: Boolean,
    isMobile: Boolean,
    requestFocusOnDismiss: Boolean,
    languagesList: ImmutableList<Language>,
    focusRequester: FocusRequester?,
    selectedLanguage: Language,
    onDismissLanguagePicker: () -> Unit,
    onSelectedLanguage: (Language) -> Unit,
) {
    if (isMobile) {
        // On mobile the caller's callbacks pass through unwrapped, so no focus is restored here.
        MobileLanguagePicker(
            selectedLanguage.matchId,
            isLandscape,
            onSelectedLanguage,
            languagesList,
            Modifier,
            onDismissLanguagePicker,
        )
    } else {
        // The remember keys are the three values the lambda captures, so one lambda instance is
        // kept across recompositions and rebuilt only when one of them changes.
        val onDismiss = remember(onDismissLanguagePicker, requestFocusOnDismiss, focusRequester) {
            {
                onDismissLanguagePicker()
                // Give focus back to the opener on TV once the picker closes
                if (requestFocusOnDismiss) focusRequester?.requestFocus()
            }
        }
        // Selecting on TV runs onSelectedLanguage and the focus return but does not call
        // onDismissLanguagePicker.
        val onSelect = remember(onSelectedLanguage, requestFocusOnDismiss, focusRequester) {
            { language: Language ->
                onSelectedLanguage(language)
                if (requestFocusOnDismiss) focusRequester?.requestFocus()
            }
        }
        TvLanguagePicker(
            selectedLanguage.matchId,
            onDismiss,
            languagesList,
            Modifier,
            onSelect,
        )
    }
}

/**
 * A row centred in the enclosing Box, 24dp between slots, where each of the three buttons fades in
 * and out on its own flag.
 */
@Composable
fun BoxScope.CenterControls(
    player: VideoPlayer,
    showPlayButton: Boolean,
    isTv: Boolean,
    isPlaying: Boolean,
    isLoading: Boolean,
    showSeekButtons: Boolean,
    controllerState: PlayerControlsState,
    backwardClick: () -> Unit,
    forwardClick: () -> Unit,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedVisibility(
            visible = showSeekButtons,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PlayerIconButton(R.drawable.ic_forward, forwardClick)
        }
        // && binds tighter than ||, so this reads showPlayButton || (isTv && isVisible), and
        // isLoading overrides both. For example, on TV with the overlay visible and showPlayButton
        // false the button shows, while isLoading true hides it in every case.
        AnimatedVisibility(
            visible = (showPlayButton || isTv && controllerState.isVisible) && !isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The icon follows isPlaying, but the click goes through togglePlayPause, which
            // decides from playWhenReady instead.
            PlayerIconButton(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
                { togglePlayPause(player, scope, controllerState) },
            )
        }
        AnimatedVisibility(
            visible = showSeekButtons,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PlayerIconButton(R.drawable.ic_backward, backwardClick)
        }
    }
}

/**
 * Routes to the mobile or TV overlay. Mobile gets isPlaying, isLandscape, back, volume, fullscreen
 * and share but no title, loading flag or focus handling. TV gets title, isLoading, play, seek
 * buttons, settings, focusRequester and onControlsFocused.
 */
@Composable
fun ColumnScope.PlayerControls(
    title: String?,
    isLive: Boolean,
    isPlaying: Boolean,
    isSeekAvailable: Boolean,
    isMobile: Boolean,
    isLoading: Boolean,
    isMuted: Boolean,
    resolution: String,
    showResolution: Boolean,
    liveDefaultPosition: () -> Long,
    contentProgressInMillis: () -> Long,
    contentDurationInMillis: Long,
    onPlayClick: () -> Unit,
    onGoLiveClick: () -> Unit,
    onVolumeClick: () -> Unit,
    onBackPress: () -> Unit,
    state: PlayerControlsState,
    onResolutionClick: () -> Unit,
    onBackwardClick: () -> Unit,
    onForwardClick: () -> Unit,
    onLanguageClick: (() -> Unit)?,
    onSpeedClick: (() -> Unit)?,
    onSettingsClick: (() -> Unit)?,
    focusRequester: FocusRequester,
    onSeek: (Long) -> Unit,
    isLandscape: Boolean,
    onFullscreenClick: (() -> Unit)?,
    onControlsFocused: (() -> Unit)?,
    onShareClick: (() -> Unit)?,
) {
    // The lambdas are read inside derivedStateOf, so when they read snapshot state a recomposition
    // happens only when the comparison flips, not on every progress change. With progress 59000
    // and default position 60000 it is false; at 60000 it becomes true. A new lambda instance for
    // either key rebuilds the derived state.
    val isAtLiveEdge by remember(contentProgressInMillis, liveDefaultPosition) {
        derivedStateOf { contentProgressInMillis() >= liveDefaultPosition() }
    }
    if (isMobile) {
        MobilePlayerControls(
            isLive,
            isPlaying,
            isSeekAvailable,
            isAtLiveEdge,
            isMuted,
            resolution,
            isLandscape,
            showResolution,
            onBackPress,
            onVolumeClick,
            onGoLiveClick,
            state,
            onFullscreenClick,
            onResolutionClick,
            contentProgressInMillis,
            contentDurationInMillis,
            onLanguageClick,
            onSpeedClick,
            onShareClick,
            onSeek,
        )
    } else {
        // The third argument is isSeekAvailable limited to while the overlay is visible; the
        // fourth passes isSeekAvailable unchanged.
        TvPlayerControls(
            title,
            isLive,
            isSeekAvailable && state.isVisible,
            isSeekAvailable,
            isAtLiveEdge,
            isMuted,
            isLoading,
            resolution,
            showResolution,
            onPlayClick,
            onGoLiveClick,
            onBackwardClick,
            onForwardClick,
            state,
            onLanguageClick,
            onResolutionClick,
            contentProgressInMillis,
            contentDurationInMillis,
            onSettingsClick,
            onSpeedClick,
            focusRequester,
            onSeek,
            onControlsFocused,
            Modifier,
        )
    }
}

/**
 * A 40dp circle with a 40% black fill and a white icon. contentDescription is null, so
 * accessibility services get no label for the button.
 */
@Composable
fun PlayerIconButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        color = Color.Black.copy(alpha = 0.4f),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

@Composable
fun PlaybackSpeedPicker(
    isMobile: Boolean,
    selectedSpeed: Float,
    isLandscape: Boolean,
    onClick: (Float) -> Unit,
    speeds: ImmutableList<Float>?,
    requestFocusOnDismiss: Boolean,
    focusRequester: FocusRequester?,
    onDismiss: () -> Unit,
) {
    if (isMobile) {
        // On mobile a selection both reports the speed and closes the picker. onDismiss is also
        // passed separately for closing without a choice.
        val onSelect = remember(onClick, onDismiss) {
            { speed: Float ->
                onClick(speed)
                onDismiss()
            }
        }
        MobileSpeedPicker(selectedSpeed, isLandscape, onSelect, speeds, Modifier, onDismiss)
    } else {
        // Used when the TV picker is closed without a choice: onDismiss runs first, then focus
        // goes back.
        val onDismissPicker = remember(requestFocusOnDismiss, onDismiss, focusRequester) {
            {
                onDismiss()
                // Give focus back to the opener on TV once the picker closes
                if (requestFocusOnDismiss) focusRequester?.requestFocus()
            }
        }
        // This calls onDismiss directly rather than onDismissPicker, so the focus request runs
        // once per selection, after onClick and onDismiss.
        val onSelect = remember(onClick, onDismiss, requestFocusOnDismiss, focusRequester) {
            { speed: Float ->
                onClick(speed)
                onDismiss()
                if (requestFocusOnDismiss) focusRequester?.requestFocus()
            }
        }
        TvSpeedPicker(onDismissPicker, speeds, selectedSpeed, Modifier, onSelect)
    }
}

/** Seeks 15 seconds ahead, capped at the live edge for live streams or the duration otherwise. */
fun seekForward(player: VideoPlayer, isLive: Boolean, position: Long) {
    // The liveEdgePosition and exoPlayer calls below exist only on the concrete type.
    val videoPlayer = player as ExoVideoPlayer
    // The smaller value wins. With position 100000 and duration 110000 the target is min(110000,
    // 115000) = 110000; with position 50000 it is 65000.
    val target = min(
        if (isLive) videoPlayer.liveEdgePosition() else videoPlayer.exoPlayer.duration,
        position + 15000,
    )
    videoPlayer.exoPlayer.seekTo(target)
}

/**
 * Flips the player's play intent synchronously, then tells the controls state in a coroutine.
 */
fun togglePlayPause(player: VideoPlayer, scope: CoroutineScope, controlsState: PlayerControlsState) {
    val videoPlayer = player as ExoVideoPlayer
    // ExoPlayer reports isPlaying as false while buffering, so the toggle reads playWhenReady,
    // which stays true while buffering and lets a press pause.
    videoPlayer.setPlayWhenReady(!videoPlayer.exoPlayer.playWhenReady)
    // The launch does not block, so the function returns before onPlaybackToggled finishes. It
    // receives the original VideoPlayer, after playWhenReady has already been changed.
    scope.launch {
        controlsState.onPlaybackToggled(player)
    }
}
