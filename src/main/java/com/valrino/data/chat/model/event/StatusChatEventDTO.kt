/*
 * Models a chat status event whose "json" object holds one Boolean "status" flag.
 */
package com.valrino.data.chat.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StatusChatEventDTO(
    @Json(name = "json")
    val data: Data
) : Event {

    override val type get() = Events.StatusChat

    /**
     * status is a non-null Boolean, so a payload without it cannot decode to this type.
     */
    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "status")
        val status: Boolean
    )
}
