/*
 * Sets only the emote-only flag in the chat UI state. Because update retries if the state changes
 * concurrently, no other field is lost.
 */
package com.valrino.feature.chat

import kotlinx.coroutines.flow.update

internal class ChatStateUpdateLambda(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke(isEmoteMode: Boolean) {
        viewModel.uiState.update { state ->
            state.copy(
                isEmoteOnly = isEmoteMode
            )
        }
    }
}
