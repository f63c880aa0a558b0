/*
 * Sends a message with the current reply target, if any. It then clears loading and either starts
 * the ban cooldown or empties the input.
 */
package com.valrino.feature.chat

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.SendMessageSuspend(message: String) {
    pollUseCase.sendMessage(chatConfig.roomId, uiStateFlow.value.reply?.messageId, message, chatConfig.serverDiffTime)
    uiState.update { it.copy(loading = false) }
    // When the delay is positive, the reply and text are left unchanged here.
    if (chatConfig.delay > 0) startBanCooldown() else uiState.update { it.copy(reply = null, value = TextFieldValue(text = "", selection = TextRange(0))) }
}
