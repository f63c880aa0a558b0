package com.valrino.data.chat.model.response

import com.valrino.data.chat.model.data.JoinRoomDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Acknowledgement of joining a room: the room id and its history, or the messages saying why not.
 */
@JsonClass(generateAdapter = false)
data class JoinRoomResponse(
    @Json(name = "header")
    val header: SocketHeaderDTO,
    @Json(name = "data")
    val data: JoinRoomDTO
) : SocketResponse {

    /**
     * Exactly 200 means joined; on any other status, data carries the messages explaining why.
     */
    val isSuccess get() = header.status == 200
}
