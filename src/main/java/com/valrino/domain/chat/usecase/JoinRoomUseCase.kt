/*
 * Joins a chat room over the socket with the config's identity and session fields and turns the
 * reply into a JoinRoom or a SocketError. On success the history is mapped to messages and
 * filtered, and each reply is then linked to the message it answers. A null socket reply gives a
 * default SocketError.
 */
package com.valrino.domain.chat.usecase

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.request.JoinRoomRequest
import com.valrino.data.chat.model.response.JoinRoomResponse
import com.valrino.domain.chat.model.JoinRoom
import com.valrino.domain.chat.model.SocketError
import mapper.copyWithReply
import mapper.toMessage
import result.Failure
import result.Success
import provider.ConstantProvider
import socket.Socket

class JoinRoomUseCase(
    private val socket: Socket,
    private val messageMapper: ConstantProvider
) {

    suspend fun joinRoom(
        config: ChatConfig,
    ) = with(config) {
        JoinRoomRequest(
            uid = uid,
            token = token,
            roomId = roomId,
            source = source,
            timestamp = timestamp,
            username = username,
            authToken = authToken
        )
    }.let { socket.sendRequest<JoinRoomResponse>(it) }
        ?.let { response ->
            if (response.isSuccess) {
                // A missing room id becomes an empty string, so the join still succeeds.
                val room = response.data.roomId ?: ""
                // Only messages that carry a profanity check which passed are kept
                val list = response.data.history
                    ?.map { it.toMessage(messageMapper, config) }
                    .orEmpty()
                    .filter { it.profanity?.isProfanity == false }

                // The lookup only holds filtered messages, so a reply whose target was dropped or
                // lies outside the history gets null from the map, and a repeated id keeps the
                // last message.
                val messagesById = list.associateBy { it.messageId }
                Success(
                    value = JoinRoom(
                        room = room,
                        messages = list.map { message ->
                            message.replyId?.let { replyId ->
                                message.copyWithReply(messagesById[replyId])
                            } ?: message
                        }
                    )
                )
            } else {
                Failure(
                    SocketError(
                        response.header.status,
                        response.data.messages
                    )
                )
            }
        } ?: Failure(SocketError())
}
