package com.valrino.data.chat.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The profanity check the server ran on a message.
 */
@JsonClass(generateAdapter = false)
data class ProfanityDTO(
    @Json(name = "is_profanity") val isProfanity: Boolean,
)
