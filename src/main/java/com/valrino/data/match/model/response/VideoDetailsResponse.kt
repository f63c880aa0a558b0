/*
 * Carries the details of one video as parsed by Moshi, with each property taken from the
 * snake_case key named in its @Json annotation. Keys ending in _desktop fill the properties ending
 * in Tv, and keys ending in _mobile fill the plain ones.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false no adapter is generated, so parsing relies on a reflective Kotlin
 * adapter. Under that adapter a missing uid, title, hls_link or description fails parsing, while
 * the nullable fields accept absent keys.
 */
@JsonClass(generateAdapter = false)
data class VideoDetailsResponse(
    @Json(name = "uid")
    val uid: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "hls_link")
    val link: String,
    @Json(name = "medium_poster")
    val poster: String?,
    @Json(name = "big_poster")
    val bigPoster: String?,
    @Json(name = "description")
    val description: String,
    @Json(name = "extra_alert")
    val extraAlert: ExtraAlert?,
    @Json(name = "home_team_logo")
    val homeTeamLogo: String?,
    @Json(name = "away_team_logo")
    val awayTeamLogo: String?,
    @Json(name = "match_background_mobile")
    val matchBackground: String?,
    @Json(name = "match_background_desktop")
    val matchBackgroundTv: String?,
    @Json(name = "sport_tag_background_mobile")
    val sportBackground: String?,
    @Json(name = "sport_tag_background_desktop")
    val sportBackgroundTv: String?,
    @Json(name = "league_tag_background_mobile")
    val leagueBackground: String?,
    @Json(name = "league_tag_background_desktop")
    val leagueBackgroundTv: String?
)
