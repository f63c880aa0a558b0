/*
 * Copies the measured keyboard height into the chat view model's state, so the stored height can
 * only grow.
 */
package com.valrino.feature.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import com.valrino.feature.chat.ChatViewModel

import kotlinx.coroutines.flow.update

class ChatKeyboardHeightSync(
    internal val viewModel: ChatViewModel,
    internal val keyboardHeight: State<Dp>,
) {
    suspend operator fun invoke() {
        val currentHeight = keyboardHeight.value.value
        val uiState = viewModel.uiState
        // Zero or shrinking readings are ignored. With 300 stored, a reading of 280 changes
        // nothing and 320 stores 320, so maxOf always picks currentHeight here.
        if (currentHeight > 0f && currentHeight >= uiState.value.keyboardHeight.value) {
            val nextHeight = maxOf(uiState.value.keyboardHeight.value, currentHeight)
            viewModel.uiState.update { it.copy(keyboardHeight = Dp(nextHeight)) }
        }
    }
}
