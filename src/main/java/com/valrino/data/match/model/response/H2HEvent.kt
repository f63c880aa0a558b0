/*
 * Describes one past head-to-head match: its status, both teams, each side's score and the start
 * time.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-nullable, so a missing or null value fails the parse instead of defaulting.
 */
@JsonClass(generateAdapter = false)
data class H2HEvent(
    @Json(name = "status") val status: Status,
    @Json(name = "homeTeam") val homeTeam: H2HTeam,
    @Json(name = "awayTeam") val awayTeam: H2HTeam,
    @Json(name = "homeScore") val homeScore: Score,
    @Json(name = "awayScore") val awayScore: Score,
    @Json(name = "startTimestamp") val startTimestamp: Long,
)
