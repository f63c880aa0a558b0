/*
 * Builds composable lambdas for the player screen: one draws the resolution menu inside an
 * AnimatedVisibility scope, and the other chooses the screen body from the status in the ui state.
 * The status lambda passes user and player events on to PlayerViewModel methods. The callback that
 * writes controllerVisible is wrapped in remember, so recompositions reuse the instance created on
 * first composition.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.norbevex.player.core.model.TrackItem
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.ErrorState
import com.valrino.feature.player.state.LoginState
import com.valrino.feature.player.state.ReadyState
import com.valrino.feature.player.state.RetryController
import com.valrino.feature.player.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * retryController.countingDown is read each time the returned lambda composes, not when this
 * function is called, so the menu gets the value current at that composition; every other argument
 * is fixed when this function is called.
 */
internal fun resolutionMenuContent(
    retryController: RetryController,
    expanded: Boolean,
    focusRequester: FocusRequester,
    resolutions: ImmutableList<TrackItem.Resolution>,
    selectedResolution: TrackItem.Resolution,
    isTv: Boolean,
    onResolutionSelected: (TrackItem.Resolution) -> Unit,
    onDismiss: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ResolutionMenu(
        expanded,
        focusRequester,
        resolutions,
        selectedResolution,
        isTv,
        onResolutionSelected,
        retryController.countingDown,
        onDismiss,
    )
}

// Shows the error, login or player view depending on the current playback status.
internal fun playerStateContent(
    viewModel: PlayerViewModel,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    isFullScreen: Boolean,
    isTv: Boolean,
    onFullScreenClick: () -> Unit,
    onSettingsClick: () -> Unit,
    controllerVisible: MutableState<Boolean>,
): @Composable (AparatPlayerUiState) -> Unit = { data ->
    when (val status = data.status) {
        is ErrorState -> PlayerErrorContent(status.error, viewModel::onRefresh, null)
        // LoginState is matched by equality rather than by type, and it shows the content cover
        // together with the onLoginClick callback.
        LoginState -> LoginRequiredContent(data.content.cover, onLoginClick)
        is ReadyState -> PlayerReadyContent(
            status.autoPlay,
            onBackClick,
            viewModel::onReady,
            isFullScreen,
            isTv,
            data,
            onFullScreenClick,
            viewModel::onAdsComplete,
            onSettingsClick,
            remember { { visible: Boolean -> controllerVisible.value = visible } },
            viewModel::onError,
            viewModel::onUpdateTracker,
            viewModel::onLanguageChanged,
            { viewModel.onPlaybackEnded() },
            null,
        )
    }
}
