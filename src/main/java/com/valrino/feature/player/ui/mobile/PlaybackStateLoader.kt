/*
 * A suspending helper whose only step is calling restartFrom on the given RetryController.
 */
package com.valrino.feature.player.ui.mobile

import com.valrino.feature.player.state.RetryController

suspend fun PlaybackStateLoader(state: RetryController) {
    state.restartFrom()
}
