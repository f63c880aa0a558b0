/*
 * Models a join-room event: the "data" object wraps a "user_info" object decoded as UserInfoDTO.
 */
package com.valrino.data.chat.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JoinRoomEventDTO(
    @Json(name = "data")
    val data: Data
) : Event {
    override val type get() = Events.JoinRoom

    /**
     * This nesting mirrors the JSON shape, so flattening it would change which keys are read.
     */
    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "user_info")
        val userInfo: UserInfoDTO
    )
}
