/*
 * Turns a fixed set of player flags and callbacks into a composable lambda on
 * AnimatedVisibilityScope, so an animated-visibility block can render the player controls.
 * Invoking it passes the stored values to PlayerControlsContent in constructor order up to
 * onRetry. It then passes null and, as the last argument, a TvPlayerControlsContent built from the
 * seek-related fields. position, onSeek and onFocusChanged reach only that inner content. The same
 * RetryController and FocusRequester go to both the outer and the inner content, so focus and
 * retry state are shared.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import com.valrino.feature.player.state.RetryController

class TvControlsOverlay2(
    private val title: String,
    private val isVisible: Boolean,
    private val isLoading: Boolean,
    private val isLive: Boolean,
    private val isFullscreen: Boolean,
    private val subtitle: String,
    private val isMobile: Boolean,
    private val isPlaying: Boolean,
    private val onPlay: () -> Unit,
    private val state: RetryController,
    private val onPause: () -> Unit,
    private val onBack: () -> Unit,
    private val onMute: () -> Unit,
    private val onSettings: () -> Unit,
    private val onFullscreen: () -> Unit,
    private val onQuality: () -> Unit,
    private val onNext: () -> Unit,
    private val focusRequester: FocusRequester,
    private val onRetry: () -> Unit,
    private val position: Long,
    private val onSeek: () -> Unit,
    private val onFocusChanged: (FocusProperties) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Arguments are positional, so their order must match PlayerControlsContent's parameter
        // list exactly. A fresh TvPlayerControlsContent is built each time this runs.
        PlayerControlsContent(
            title,
            isVisible,
            isLoading,
            isLive,
            isFullscreen,
            subtitle,
            isMobile,
            isPlaying,
            onPlay,
            state,
            onPause,
            onBack,
            onMute,
            onSettings,
            onFullscreen,
            onQuality,
            onNext,
            focusRequester,
            onRetry,
            null,
            TvPlayerControlsContent(
                isPlaying = isPlaying,
                isLoading = isLoading,
                position = position,
                onSeek = onSeek,
                state = state,
                focusRequester = focusRequester,
                onFocusChanged = onFocusChanged,
            ),
        )
    }
}
