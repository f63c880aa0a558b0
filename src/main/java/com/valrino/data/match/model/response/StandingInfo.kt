/*
 * One league table entry with team, rank, promotion, matches played and points. The JSON key
 * recentGames is read into matchRecent, which decodes to null when the key is absent.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StandingInfo(
    @Json(name = "team")
    val team: StandingTeam,
    @Json(name = "position")
    val position: Int,
    @Json(name = "promotion")
    val promotion: Promotion,
    @Json(name = "matches")
    val matches: Int,
    @Json(name = "points")
    val points: Int,
    @Json(name = "recentGames")
    val matchRecent: List<MatchesRecentInfo>?
)
