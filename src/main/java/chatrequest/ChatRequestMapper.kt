package chatrequest

import com.squareup.moshi.Moshi
import com.valrino.data.chat.model.request.ClearMessagesRequest
import com.valrino.data.chat.model.request.DeleteMessageRequest
import com.valrino.data.chat.model.request.FavouriteTeamRequest
import com.valrino.data.chat.model.request.JoinRoomRequest
import com.valrino.data.chat.model.request.MessageRequest
import com.valrino.data.chat.model.request.SocketRequest
import com.valrino.data.chat.remote.RequestMapper
import org.json.JSONObject

/**
 * Writes a socket request of [kind] (0 clearMessageHistory, 1 deleteMessage, 2 team_select,
 * 3 join_room, 4 message) as the JSON object it is emitted with.
 */
class ChatRequestMapper(private val moshi: Moshi, private val kind: Int) : RequestMapper<SocketRequest> {

    override fun map(request: SocketRequest): Any? {
        val type = when (kind) {
            0 -> ClearMessagesRequest::class.java
            1 -> DeleteMessageRequest::class.java
            2 -> FavouriteTeamRequest::class.java
            3 -> JoinRoomRequest::class.java
            else -> MessageRequest::class.java
        }
        return JSONObject(moshi.adapter<SocketRequest>(type).toJson(request))
    }
}
