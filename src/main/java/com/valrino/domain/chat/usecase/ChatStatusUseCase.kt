package com.valrino.domain.chat.usecase

import com.google.android.gms.internal.measurement.ChatDataSource
import operation.Result

class ChatStatusUseCase(
    private val provider: ChatDataSource
) {
    /**
     * Success yields the status field, which may be null; a failure is passed on unchanged.
     */
    suspend fun fetchChatStatus(chatId: String): Result<Boolean?> =
        with(provider.remote.service.getChatStatus(chatId)) {
            when (this) {
                is Result.Success -> Result.Success(data.status)
                is Result.Failure -> this
            }
        }
}
