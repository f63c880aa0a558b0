/*
 * Models the featured-player JSON object: one required team entry each for home and away.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class FeaturedPlayerInfo(
    @Json(name = "home") val home: FeaturedPlayerTeamInfo,
    @Json(name = "away") val away: FeaturedPlayerTeamInfo,
)
