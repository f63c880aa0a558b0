/*
 * Wraps a single numeric rating parsed from a JSON object.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Statistics(
    @Json(name ="rating")val rating: Double,
)
