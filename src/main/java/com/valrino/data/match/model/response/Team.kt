/*
 * Describes one side's lineup: players, formation, and kit colors for outfield players and the
 * goalkeeper. Only missingPlayers may be null; the other fields must be present.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Team(
    @Json(name = "players") val players: List<PlayerInfo>,
    @Json(name = "formation") val formation: String,
    @Json(name = "playerColor") val playerColor: TeamColor,
    @Json(name = "goalkeeperColor") val goalkeeperColor: TeamColor,
    @Json(name = "missingPlayers") val missingPlayers: List<AbsentPlayerInfo>?,
)
