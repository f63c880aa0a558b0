/*
 * Holds the home and away team lineups that Moshi reads from a match's JSON.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Lineup(
    @Json(name = "homeTeam")
    val homeTeam: Team,
    @Json(name = "awayTeam")
    val awayTeam: Team
)
