/*
 * Describes one match inside a predictions payload, as Moshi maps it from JSON: team tags and
 * logos, result strings, start times, the user's own scores and an optional nested top-three list.
 */
package com.valrino.data.match.model.response.prediction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Codegen is off, so Moshi needs a reflective Kotlin adapter, and startTime decodes only if a Date
 * adapter is registered; an absent topThreePrediction becomes null.
 */
@JsonClass(generateAdapter = false)
data class MatchPrediction(
    @Json(name = "id") val id: Int,
    @Json(name = "result_team1") val resultTeam1: String,
    @Json(name = "result_team2") val resultTeam2: String,
    @Json(name = "team1_tag_name") val team1TagName: String,
    @Json(name = "team1_f_tag_name") val team1FTagName: String,
    @Json(name = "team2_tag_name") val team2TagName: String,
    @Json(name = "team2_f_tag_name") val team2FTagName: String,
    @Json(name = "home_team_logo") val homeTeamLogo: String,
    @Json(name = "away_team_logo") val awayTeamLogo: String,
    @Json(name = "start_time") val startTime: Date,
    @Json(name = "sport_start_time") val sportStartTime: String,
    @Json(name = "user_home_score") val userHomeScore: Int?,
    @Json(name = "user_away_score") val userAwayScore: Int?,
    @Json(name = "topThreePrediction") val topThreePrediction: List<List<Int>>? = null
)
