/*
 * Turns a create-poll event into a Poll socket event that wraps CreatePoll. The poll is built from
 * the first poll in the event's list through PollMapper.toPoll.
 */
package app.chat.mapper

import app.chat.mapper.PollMapper.toPoll
import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.CreatePollEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.PollEvent
import com.valrino.domain.chat.model.SocketEvent

class CreatePollMapper : SocketEventMapper {
    override fun map(
        event: Event,
        config: ChatConfig,
    ) = with(event as CreatePollEventDTO) {
        SocketEvent.Poll(
            poll = PollEvent.CreatePoll(
                poll = poll.first().toPoll()
            )
        )
    }
}
