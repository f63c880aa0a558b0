/*
 * Describes a match's two teams from snake_case JSON keys; the team names may be null, but both
 * logo fields are required.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MatchDetailsDTO(
    @Json(name = "home_team") val homeTeam: String?,
    @Json(name = "away_team") val awayTeam: String?,
    @Json(name = "home_team_logo") val homeTeamLogo: String,
    @Json(name = "away_team_logo") val awayTeamLogo: String,
)
