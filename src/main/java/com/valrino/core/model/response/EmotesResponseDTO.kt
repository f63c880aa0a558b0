/*
 * Outermost wrapper whose emotes object is required, though the list of items inside it may be
 * null.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class EmotesResponseDTO(
    @Json(name = "emotes") val emotes: EmotesDTO
)
