/*
 * A promotion label made of a numeric id and its display text.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Promotion(
    @Json(name = "id") val id: Int,
    @Json(name = "text") val text: String
)
