package chatresponse

import com.squareup.moshi.Moshi
import com.valrino.data.chat.model.response.FavouriteTeamResponse
import com.valrino.data.chat.model.response.JoinRoomResponse
import com.valrino.data.chat.model.response.SendMessageResponse
import com.valrino.data.chat.model.response.SocketResponse
import responsemapper.ResponseMapper

/**
 * Parses the acknowledgement of a socket request of [kind] (0 clearMessageHistory, 1 deleteMessage,
 * 2 team_select, 3 join_room, 4 message); the first two carry no model, so they map to null.
 */
class ChatResponseMapper(private val moshi: Moshi, private val kind: Int) : ResponseMapper {

    override fun map(args: List<Any?>): SocketResponse? {
        val type = when (kind) {
            2 -> FavouriteTeamResponse::class.java
            3 -> JoinRoomResponse::class.java
            4 -> SendMessageResponse::class.java
            else -> return null
        }
        return moshi.adapter<SocketResponse>(type).fromJson(args[0].toString())
    }
}
