package chatevent

import com.squareup.moshi.Moshi
import com.valrino.data.chat.model.event.BanUserEventDTO
import com.valrino.data.chat.model.event.CreatePollEventDTO
import com.valrino.data.chat.model.event.DeleteMessageEventDTO
import com.valrino.data.chat.model.event.EmoteOnlyEventDTO
import com.valrino.data.chat.model.event.EndPollEventDTO
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.JoinRoomEventDTO
import com.valrino.data.chat.model.event.MessageEventDTO
import com.valrino.data.chat.model.event.StatusChatEventDTO
import com.valrino.data.chat.model.event.UpdatePollEventDTO
import dagger.Lazy
import eventmapper.EventMapper

/**
 * Parses the first argument of a socket event as the event DTO of [kind] (0 banUser, 1 createPoll,
 * 2 deleteMsg, 3 emoteOnly, 4 endPoll, 5 join_room, 6 message, 7 statusChat, 8 updatePoll). Built
 * from [handlers] instead, it serves "customMsg": the payload is a message, parsed by the
 * "message" handler of the container's map.
 */
class ChatEventHandler private constructor(
    private val moshi: Moshi?,
    private val kind: Int,
    private val handlers: Lazy<*>?,
) : EventMapper {

    constructor(moshi: Moshi, kind: Int) : this(moshi, kind, null)

    constructor(handlers: Lazy<*>) : this(null, -1, handlers)

    override fun map(args: Array<out Any?>): Event? {
        if (handlers != null) {
            return ((handlers.get() as Map<*, *>)["message"] as EventMapper?)?.map(args)
        }
        val type = when (kind) {
            0 -> BanUserEventDTO::class.java
            1 -> CreatePollEventDTO::class.java
            2 -> DeleteMessageEventDTO::class.java
            3 -> EmoteOnlyEventDTO::class.java
            4 -> EndPollEventDTO::class.java
            5 -> JoinRoomEventDTO::class.java
            6 -> MessageEventDTO::class.java
            7 -> StatusChatEventDTO::class.java
            else -> UpdatePollEventDTO::class.java
        }
        return moshi!!.adapter<Event>(type).fromJson(args[0].toString())
    }
}
