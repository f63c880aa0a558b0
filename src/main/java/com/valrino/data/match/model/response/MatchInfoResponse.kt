/*
 * Describes one match as decoded by Moshi: required tournament and team IDs, then optional names,
 * logos and manager images, plus nested lineup, standings, featured-player and head-to-head
 * sections.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter false no adapter is generated, so decoding uses Moshi's reflection path;
 * only the three Int IDs are non-null and must be present, and h2h reads the JSON key "h2H".
 */
@JsonClass(generateAdapter = false)
data class MatchInfoResponse(
    @Json(name = "tournamentId")
    val tournamentId: Int,
    @Json(name = "homeTeamId")
    val homeTeamId: Int,
    @Json(name = "awayTeamId")
    val awayTeamId: Int,
    @Json(name = "homeTeamName")
    val homeTeamName: String?,
    @Json(name = "homeTeamLogo")
    val homeTeamLogo: String?,
    @Json(name = "awayTeamName")
    val awayTeamName: String?,
    @Json(name = "awayTeamLogo")
    val awayTeamLogo: String?,
    @Json(name = "homeTeamManagerName")
    val homeTeamManagerName: String?,
    @Json(name = "homeTeamManagerImage")
    val homeTeamManagerImage: String?,
    @Json(name = "awayTeamManagerName")
    val awayTeamManagerName: String?,
    @Json(name = "awayTeamManagerImage")
    val awayTeamManagerImage: String?,
    @Json(name = "leagueName")
    val leagueName: String?,
    @Json(name = "leagueLogo")
    val leagueLogo: String?,
    @Json(name = "lineup")
    val lineup: Lineup?,
    @Json(name = "standings")
    val standings: StandingRow?,
    @Json(name = "featuredPlayers")
    val featuredPlayers: FeaturedPlayerInfo?,
    @Json(name = "h2H")
    val h2h: H2H?
)
