/*
 * Turns a connect-error event into the domain ConnectError, passing its exception through as
 * exceptions. The event must be a ConnectErrorEventDTO, or the cast throws.
 */
package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.ConnectErrorEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

class ConnectErrorMapper : SocketEventMapper {
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = with(event as ConnectErrorEventDTO) {
        SocketEvent.ConnectError(
            exceptions = exception
        )
    }
}
