package com.valrino.data.chat.model.event

import com.valrino.data.chat.model.data.DeleteMessageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reflection-based Moshi adapter; the deleted message sits under "data".
 */
@JsonClass(generateAdapter = false)
data class DeleteMessageEventDTO(
    @Json(name = "data")
    val data: DeleteMessageDTO
) : Event {
    /**
     * Computed on each read, never taken from the payload; always DeleteMessage here.
     */
    override val type get() = Events.DeleteMessage
}
