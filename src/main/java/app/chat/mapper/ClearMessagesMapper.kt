/*
 * Maps any event to the single ClearMessages object and ignores both the event's content and the
 * config.
 */
package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

class ClearMessagesMapper : SocketEventMapper {
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = SocketEvent.ClearMessages
}
