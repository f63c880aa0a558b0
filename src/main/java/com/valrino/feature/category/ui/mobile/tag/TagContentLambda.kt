package com.valrino.feature.category.ui.mobile.tag

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.valrino.feature.player.ui.component.PlayerControls
import playback.PlaybackActions
import playback.PlaybackController
import playback.PlaybackState
import systemui.hideUiSystem

/**
 * Player controls content for the given playback state.
 */
internal fun TagContentLambda(
    context: Context,
    playbackState: PlaybackState,
    isFullScreen: Boolean,
    controller: PlaybackController,
    actions: PlaybackActions,
    controlsVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    val visible = controlsVisible.value
    PlayerControls(
        playbackState,
        { controller.toggleFullScreen(context, isFullScreen) },
        actions,
        isFullScreen,
        visible,
        context::hideUiSystem,
    )
}
