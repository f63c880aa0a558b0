/*
 * Fetches a chat's status from the data source's remote service, turning success into the
 * response's nullable status flag and passing any failure through unchanged.
 */
package com.valrino.domain.chat.usecase

import com.google.android.gms.internal.measurement.ChatDataSource
import app.network.result.ApiError
import result.Failure
import result.Result
import result.Success

class ChatStatusUseCase(
    private val provider: ChatDataSource
) {
    suspend fun fetchChatStatus(chatId: String): Result<ApiError, Boolean?> =
        with(provider.remote.service.getChatStatus(chatId)) {
            when (this) {
                is Success -> Success(data.status)
                is Failure -> this
            }
        }
}
