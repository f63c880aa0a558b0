/*
 * Wraps a Player with lineup data for one match: team id, shirt number, coded position and
 * substitute flag. Here position is the PlayerPositionInfo enum, while Player.position is free
 * text; avgRating and statistics may be null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PlayerInfo(
    @Json(name = "avgRating")
    val avgRating: Double?,
    @Json(name = "player")
    val player: Player,
    @Json(name = "teamId")
    val teamId: Int,
    @Json(name = "shirtNumber")
    val shirtNumber: Int,
    @Json(name = "position")
    val position: PlayerPositionInfo,
    @Json(name = "substitute")
    val substitute: Boolean,
    @Json(name = "statistics")
    val statistics: Statistics?
)
