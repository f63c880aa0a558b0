package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.MessageEventDTO
import com.valrino.domain.chat.model.SocketEvent
import provider.ConstantProvider

/**
 * A message posted in the room, read as the joined room's history is ([MessageMapper.toMessage]).
 */
class MessageEventMapper : SocketEventMapper {
    /**
     * This never returns null, so every message event reaches the screen. The cast throws
     * ClassCastException for any event that isn't a MessageEventDTO.
     */
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = with(event as MessageEventDTO) {
        SocketEvent.NewMessage(
            message = MessageMapper.toMessage(data, ConstantProvider(0), config),
        )
    }
}
