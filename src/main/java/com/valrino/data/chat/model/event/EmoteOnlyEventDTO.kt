package com.valrino.data.chat.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrino.data.chat.model.data.EmoteOnlyDTO

/**
 * A room switched emote-only mode on or off; the room and status sit under "data".
 */
@JsonClass(generateAdapter = false)
data class EmoteOnlyEventDTO(
    @Json(name = "data")
    val data: EmoteOnlyDTO
) : Event {
    /**
     * Getter only, so the adapter never reads or writes it; always EmoteOnly.
     */
    override val type get() = Events.EmoteOnly
}
