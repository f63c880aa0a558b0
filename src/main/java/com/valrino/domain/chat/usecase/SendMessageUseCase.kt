/*
 * Sends a chat message over the socket. The text is URI-encoded with "+" left as is, turned into
 * UTF-8 bytes, Base64-encoded and wrapped in a request stamped with server-adjusted time. The
 * reply becomes Unit on success or a SocketError, and a default error when no reply arrives.
 */
package com.valrino.domain.chat.usecase

import android.net.Uri
import android.util.Base64
import com.valrino.data.chat.model.request.MessageRequest
import com.valrino.data.chat.model.response.SendMessageResponse
import com.valrino.domain.chat.model.SocketError
import java.nio.charset.StandardCharsets
import result.Failure
import result.Result
import result.Success
import provider.ConstantProvider
import socket.Socket

class SendMessageUseCase(
    private val socket: Socket,
    messageMapper: ConstantProvider
) {

    suspend fun sendMessage(
        roomId: String,
        sender: String?,
        message: String,
        serverOffset: Long
    ): Result<SocketError, Unit> = message
        .let { Uri.encode(it, "+").toByteArray(StandardCharsets.UTF_8) }
        .let { Base64.encodeToString(it, 2) }
        .let {
            // The timestamp is the device clock plus serverOffset, so local time 1000 with an
            // offset of -200 sends 800. The sender is placed in the reply field.
            MessageRequest(
                roomId = roomId,
                message = it,
                timestamp = System.currentTimeMillis() + serverOffset,
                reply = sender
            )
        }.let { socket.sendRequest<SendMessageResponse>(it) }
        ?.let {
            if (it.isSuccess) {
                Success(Unit)
            } else
                Failure(
                    SocketError(
                        it.header.status,
                        it.data.messages
                    )
                )
        } ?: Failure(SocketError())
}
