/*
 * Maps three snake_case JSON keys to logo strings; each stays nullable, so an absent or null key
 * gives null.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MatchLogo(
    @Json(name = "league_logo")
    val leagueLogo: String?,
    @Json(name = "away_team_logo")
    val awayTeamLogo: String?,
    @Json(name = "home_team_logo")
    val homeTeamLogo: String?
)
