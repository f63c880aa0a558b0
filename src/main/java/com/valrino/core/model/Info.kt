/*
 * Maps snake_case JSON keys onto a record of reporter, league name and logo, a start-time string,
 * both team logos, a call-to-action label and an optional subtitle.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only subTitle is nullable; every other property is a non-null String with no default value.
 */
@JsonClass(generateAdapter = false)
data class Info(
    @param:Json(name = "sub_title") @property:Json(name = "sub_title") val subTitle: String?,
    @param:Json(name = "reporter_name") @property:Json(name = "reporter_name") val reporter: String,
    @param:Json(name = "league_f_tag_name") @property:Json(name = "league_f_tag_name") val leagueName: String,
    @param:Json(name = "league_logo") @property:Json(name = "league_logo") val leagueLogo: String,
    @param:Json(name = "start_time_fa") @property:Json(name = "start_time_fa") val persianStartTime: String,
    @param:Json(name = "home_team_logo") @property:Json(name = "home_team_logo") val homeTeamLogo: String,
    @param:Json(name = "away_team_logo") @property:Json(name = "away_team_logo") val awayTeamLogo: String,
    @param:Json(name = "call_to_action_text") @property:Json(name = "call_to_action_text") val callToActionText: String
)
