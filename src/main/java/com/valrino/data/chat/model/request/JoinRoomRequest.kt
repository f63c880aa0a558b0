/*
 * Builds the socket request for joining a room, split into a "data" part with the room and auth
 * token and a "header" part with the sender's uid, source, chat token, username and timestamp.
 */
package com.valrino.data.chat.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JoinRoomRequest(

    @Json(name = "data")
    val data: Data,

    @Json(name = "header")
    val header: Header

) : SocketRequest {

    override val method: String
        get() = "join_room"

    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "room_id")
        val roomId: String,

        @Json(name = "auth_token")
        val authToken: String
    )

    /**
     * Carries the sender's details; its token is serialized as chat_token and is separate from the
     * auth_token in Data.
     */
    @JsonClass(generateAdapter = false)
    data class Header(
        @Json(name = "uid")
        val uid: String,

        @Json(name = "source")
        val source: String,

        @Json(name = "chat_token")
        val token: String,

        @Json(name = "username")
        val username: String,

        @Json(name = "time_stamp")
        val timestamp: Long
    )

    /**
     * Most parameters are Strings and their order differs from Header's, so a swapped argument
     * still compiles; token goes to the header's chat_token and authToken to data's auth_token.
     */
    constructor(
        uid: String,
        token: String,
        roomId: String,
        source: String,
        timestamp: Long,
        username: String,

        authToken: String
    ) : this(
        data = Data(roomId, authToken),
        header = Header(uid, source, token, username, timestamp)
    )

}
