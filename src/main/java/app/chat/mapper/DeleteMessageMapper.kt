/*
 * Turns a delete-message event into the domain DeleteMessage, which carries the id of the message
 * to remove.
 */
package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.DeleteMessageEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

class DeleteMessageMapper : SocketEventMapper {
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = with(event as DeleteMessageEventDTO) {
        SocketEvent.DeleteMessage(
            messageId = data.messageId.orEmpty(),
        )
    }
}
