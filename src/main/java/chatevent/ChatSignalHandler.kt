package chatevent

import com.valrino.data.chat.model.event.ConnectErrorEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.Events
import eventmapper.EventMapper

/**
 * Turns a socket event without a payload into its Event, by [kind]: 0 clearHistory,
 * 1 connect_error (keeps the arguments), 2 connect, 3 deletePoll, 4 disconnect, 5 reconnect_failed.
 */
class ChatSignalHandler(private val kind: Int) : EventMapper {

    override fun map(args: Array<out Any?>): Event = when (kind) {
        0 -> Signal(Events.ClearMessages)
        1 -> ConnectErrorEventDTO(args)
        2 -> Signal(Events.Connect)
        3 -> Signal(Events.DeletePoll)
        4 -> Signal(Events.Disconnect)
        else -> Signal(Events.ReconnectFailed)
    }

    /** An event that carries nothing but its type. */
    private class Signal(override val type: Events) : Event
}
