/*
 * Suspend effect body that flips the retry controller to the opposite visibility, reading its
 * current state each run.
 */
package com.valrino.feature.player.ui.component

import com.valrino.feature.player.state.RetryController
import kotlinx.coroutines.CoroutineScope

class ControllerStateToggler(
    private val controllerState: RetryController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controllerState.isVisible()) controllerState.hide()
        else controllerState.show()
    }
}
