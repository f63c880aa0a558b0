/*
 * Holds one reaction read from JSON, with a name, an image string and an integer priority.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ReactionDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "priority")
    val priority: Int,
)
