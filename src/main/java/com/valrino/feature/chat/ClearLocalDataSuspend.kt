/*
 * Writes 0 under CHAT_FLAG_KEY in the chat settings preferences store.
 */
package com.valrino.feature.chat

import androidx.datastore.preferences.core.edit

internal suspend fun ChatViewModel.ClearLocalDataSuspend() {
    clearChatDataUseCase.repository.localDataSource.settings.edit { it[CHAT_FLAG_KEY] = 0 }
}
