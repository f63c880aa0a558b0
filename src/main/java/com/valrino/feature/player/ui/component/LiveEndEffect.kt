/*
 * Suspend effect body that runs the newest end callback held in the state, and only when the live
 * stream has ended.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LiveEndEffect(
    private val isLiveEnd: Boolean,
    private val latestOnEnd: State<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLiveEnd) latestOnEnd.value.invoke()
    }
}
