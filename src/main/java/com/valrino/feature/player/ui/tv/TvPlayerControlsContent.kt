/*
 * Draws the TV seek bar and progress label inside a controls scope, choosing from the playing and
 * loading flags which of them appear.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.valrino.feature.player.state.RetryController
import scopes.ControlsScope

class TvPlayerControlsContent(
    private val isPlaying: Boolean,
    private val isLoading: Boolean,
    private val position: Long,
    private val onSeek: () -> Unit,
    private val state: RetryController,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (FocusProperties) -> Unit,
) : @Composable ControlsScope.() -> Unit {
    @Composable
    override fun invoke(scope: ControlsScope) {
        // The seek bar is hidden only when playback hasn't started and content is loading. For
        // example, isPlaying=false with isLoading=true hides it, while isPlaying=true with
        // isLoading=true still shows it with its loading flag.
        if (!isPlaying && isLoading) {
            // The seek bar stays hidden while loading before playback has started.
        } else {
            // The bar gets a callback that requests focus on the shared requester, not the
            // requester itself.
            TvSeekBar(
                position = position,
                isLoading = isLoading,
                onSeek = onSeek,
                state = state,
                onRequestFocus = { focusRequester.requestFocus() },
                onFocusChanged = onFocusChanged,
                modifier = Modifier.padding(top = 22.dp),
            )
        }
        // The label depends only on isLoading, so while loading at most the seek bar is visible.
        if (!isLoading) {
            // isLockedToLive is always false here, whatever the stream type.
            TvProgressLabel(
                onSeek = onSeek,
                position = position,
                modifier = Modifier.padding(horizontal = 8.dp),
                isLockedToLive = false,
            )
        }
    }
}
