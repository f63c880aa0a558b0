/*
 * Carries a rating kept as a string, unlike the Double rating in Statistics.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StatisticsFeaturedPlayer(
    @Json(name = "rating")val rating: String,
)
