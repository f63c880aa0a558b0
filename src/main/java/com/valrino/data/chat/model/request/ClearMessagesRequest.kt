/*
 * Builds the socket request that asks for a room's message history to be cleared, sending the room
 * id and a time inside a "data" object, with method naming the action.
 */
package com.valrino.data.chat.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ClearMessagesRequest(

    @Json(name = "data")
    val data: Data

) : SocketRequest {

    override val method: String
        get() = "clearMessageHistory"

    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "room_id")
        val roomId: String,

        @Json(name = "time")
        val timestamp: Long
    )

    /**
     * Wraps the two values in Data so callers never build the nested object themselves.
     */
    constructor(
        roomId: String,
        timestamp: Long
    ) : this(
        data = Data(roomId, timestamp)
    )

}
