/*
 * Builds the socket request that sends a chat message, holding time, room id and text under "data"
 * and a PayloadDTO built from the optional reply under "payload".
 */
package com.valrino.data.chat.model.request

import com.valrino.data.chat.model.data.PayloadDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MessageRequest(

    @Json(name = "data")
    val data: Data,

    @Json(name = "payload")
    val payload: PayloadDTO

) : SocketRequest {

    override val method: String
        get() = "message"

    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "time")
        val timestamp: Long,

        @Json(name = "room_id")
        val roomId: String,

        @Json(name = "message")
        val message: String
    )

    /**
     * Reorders the arguments into Data's timestamp-first layout and passes reply, which may be
     * null, straight to PayloadDTO.
     */
    constructor(roomId: String, message: String, timestamp: Long, reply: String?) : this(
        data = Data(timestamp, roomId, message), PayloadDTO(reply)
    )
}
