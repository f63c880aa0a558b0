/*
 * Holds one side's featured player, with required player data and optional statistics and
 * attributes.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class FeaturedPlayerTeamInfo(
    @Json(name = "player") val player: Player,
    @Json(name = "statistics") val statistics: StatisticsFeaturedPlayer?,
    @Json(name = "Attributes") val attributes: Attributes?,
)
