/*
 * Suspending function that calls restartFrom on the given RetryController, with no arguments.
 */
package com.valrino.feature.player.ui.tv

import com.valrino.feature.player.state.RetryController

suspend fun StateSyncCoroutine(state: RetryController) {
    state.restartFrom()
}
