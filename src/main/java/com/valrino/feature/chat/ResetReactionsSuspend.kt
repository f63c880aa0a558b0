/*
 * After a three-second pause, replaces the shown reactions with the configured list minus its
 * first entry.
 */
package com.valrino.feature.chat

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal suspend fun ChatViewModel.ResetReactionsSuspend() {
    delay(3.seconds)
    uiState.update {
        // For example, [a, b, c] becomes [b, c], and an empty list stays empty.
        it.copy(reactions = chatConfig.reactions.drop(1).toPersistentList())
    }
}
