/*
 * Top-level statistics payload; a missing or null statistics list parses to null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StatisticsResponse(
    @Json(name = "statistics")val statistics: List<StatisticsData>?,
)
