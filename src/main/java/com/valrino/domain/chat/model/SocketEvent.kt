package com.valrino.domain.chat.model

import com.valrino.core.model.chat.Ban

/**
 * An incoming chat socket event as the chat screen handles it.
 */
sealed interface SocketEvent {
    /** The socket connected. */
    data object Connect : SocketEvent

    /** The socket failed to connect; exceptions are the event's arguments. */
    class ConnectError(val exceptions: Array<out Any?>) : SocketEvent

    /** A user was banned or unbanned in a room. */
    data class BanUser(val userId: String, val roomId: String, val ban: Ban) : SocketEvent

    /** A message was removed. */
    data class DeleteMessage(val messageId: String) : SocketEvent

    /** The room's history was cleared. */
    data object ClearMessages : SocketEvent

    /** A message was posted in the room. */
    data class NewMessage(val message: Message) : SocketEvent

    /** The room's poll changed. */
    data class Poll(val poll: PollEvent) : SocketEvent
}
