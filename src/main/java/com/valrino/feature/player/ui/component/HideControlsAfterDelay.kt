/*
 * Waits ten seconds and then sets the state to false; if the coroutine is cancelled during the
 * wait, the state is left unchanged.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun HideControlsAfterDelay(isVisible: MutableState<Boolean>) {
    delay(10.seconds)
    isVisible.value = false
}
