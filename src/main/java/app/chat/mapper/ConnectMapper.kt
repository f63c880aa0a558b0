/*
 * Maps any event to the single Connect object. Neither the event nor the config is read.
 */
package app.chat.mapper

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

class ConnectMapper : SocketEventMapper {
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = SocketEvent.Connect
}
