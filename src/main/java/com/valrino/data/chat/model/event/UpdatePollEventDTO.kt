/*
 * Models a poll-update event whose "json" object carries one "option" string, wrapped in Option.
 */
package com.valrino.data.chat.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class UpdatePollEventDTO(
    @Json(name = "json")
    val data: Option
) : Event {

    override val type get() = Events.UpdatePoll

    /**
     * option is non-null, so a payload that lacks it fails to decode.
     */
    @JsonClass(generateAdapter = false)
    data class Option(
        @Json(name = "option")
        val option: String
    )
}
