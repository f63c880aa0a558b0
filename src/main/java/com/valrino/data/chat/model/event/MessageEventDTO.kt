/*
 * Models a chat-message event by decoding its "data" object into MessageDTO; being internal, it is
 * visible only within this module.
 */
package com.valrino.data.chat.model.event

import com.valrino.data.chat.model.data.MessageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class MessageEventDTO(
    @Json(name = "data")
    val data: MessageDTO
) : Event {

    override val type: Events get() = Events.Message
}
