/*
 * Reads the key item into emotes, which is null when item is absent or null.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class EmotesDTO(
    @Json(name = "item") val emotes: List<EmoteItemDTO>?
)
