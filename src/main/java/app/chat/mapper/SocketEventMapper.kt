package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

/**
 * Maps one kind of socket event to the model the chat screen handles; null drops the event.
 */
interface SocketEventMapper {
    /**
     * config is the current chat's settings, handed to every mapping.
     */
    fun map(event: Event, config: ChatConfig): SocketEvent?
}
