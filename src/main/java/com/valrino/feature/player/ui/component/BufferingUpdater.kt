/*
 * Suspend effect body that marks the player as buffering while it is loading or until the ready
 * flag becomes true.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BufferingUpdater(
    private val loading: Boolean,
    private val isReady: MutableState<Boolean>,
    private val buffering: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        buffering.value = loading || !isReady.value
    }
}
