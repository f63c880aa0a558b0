package com.valrino.data.chat.model.event

import com.valrino.data.chat.model.data.BanUserDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reflection-based Moshi adapter; the ban sits under "data".
 */
@JsonClass(generateAdapter = false)
data class BanUserEventDTO(
    @Json(name = "data")
    val data: BanUserDTO
) : Event {
    /**
     * Declared with a getter only, so there is no field for the reflective adapter.
     */
    override val type get() = Events.BanUser
}
