/*
 * Builds the socket request that deletes one message, identified by message id, room id and time
 * inside a "data" object, with method naming the action.
 */
package com.valrino.data.chat.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class DeleteMessageRequest(

    @Json(name = "data")
    val data: Data

) : SocketRequest {

    override val method: String
        get() = "deleteMessage"

    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "msgId")
        val messageId: String,

        @Json(name = "room_id")
        val roomId: String,

        @Json(name = "time")
        val timestamp: Long
    )

    /**
     * Callers pass roomId before messageId, but Data declares messageId first, so the arguments
     * are reordered here: for example, ("r1", "m9", 5) becomes msgId "m9" and room_id "r1".
     */
    constructor(
        roomId: String,
        messageId: String,
        timestamp: Long
    ) : this(
        data = Data(messageId, roomId, timestamp)
    )

}
