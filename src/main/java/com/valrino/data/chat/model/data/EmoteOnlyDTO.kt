/*
 * Pairs a room id with its emote-only Status value; both properties are declared non-null.
 */
package com.valrino.data.chat.model.data

import com.valrino.core.model.chat.Status
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class EmoteOnlyDTO(
    @Json(name = "room_id") val roomId: String,
    @Json(name = "status") val status: Status
)
