/*
 * Suspending function whose only action is to call reset on the given RetryController.
 */
package com.valrino.feature.player.ui.tv

import com.valrino.feature.player.state.RetryController

suspend fun StatePollCoroutine(state: RetryController) {
    state.reset()
}
