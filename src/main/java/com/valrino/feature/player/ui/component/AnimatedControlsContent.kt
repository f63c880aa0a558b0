/*
 * Returns a composable lambda to run inside an AnimatedVisibilityScope. It shows a RetryButton
 * whose click handler is a PlayerResetAction built from the player, scope and controls state.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valrino.feature.player.state.RetryController
import kotlinx.coroutines.CoroutineScope
import app.player.Player2
import widgets.RetryButton

// Content of an AnimatedVisibility block; the button restarts playback through the controls state
fun AnimatedControlsContent(
    visible: Boolean,
    locked: Boolean,
    compact: Boolean,
    player: Player2,
    scope: CoroutineScope,
    controlsState: RetryController
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val retryAction = remember(player, scope, controlsState) {
        // Built only when player, scope or controlsState changes. The last argument is 1 here,
        // while PlayerControls passes 0 to the same action type.
        PlayerResetAction(player, scope, controlsState, 1)
    }
    RetryButton(visible, locked, compact = compact, onClick = retryAction)
}
