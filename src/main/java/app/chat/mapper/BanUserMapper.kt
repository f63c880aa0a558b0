/*
 * Turns a ban event from the socket into the domain BanUser event. It copies the user and room ids
 * and the ban flag with its timeout. The config is not read.
 */
package app.chat.mapper

import com.valrino.core.model.chat.Ban
import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.BanUserEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent

class BanUserMapper : SocketEventMapper {
    /**
     * The cast throws ClassCastException unless the event is a BanUserEventDTO.
     */
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = with(event as BanUserEventDTO) {
        SocketEvent.BanUser(
            userId = data.userId,
            roomId = data.roomId,
            ban = Ban(
                isBan = data.banInfo.isBan,
                timeout = data.banInfo.timeout,
            )
        )
    }
}
