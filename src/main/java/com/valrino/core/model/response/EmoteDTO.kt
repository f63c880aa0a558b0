/*
 * One emote as a name and value pair; both keys are required and non-null.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class EmoteDTO(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String
)
