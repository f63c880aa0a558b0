/*
 * Describes a room join: plain message strings plus a history of full MessageDTO entries, all
 * nullable.
 */
package com.valrino.data.chat.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JoinRoomDTO(
    @Json(name = "room_id") val roomId: String?,
    @Json(name = "messages") val messages: List<String>?,
    @Json(name = "history") val history: List<MessageDTO>?,
)
