/*
 * One keyed statistic row with a text value and a Float value for each side, home and away.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StatisticsItem(
    @Json(name = "home")val home: String,
    @Json(name = "away")val away: String,
    @Json(name = "homeValue")val homeValue: Float,
    @Json(name = "awayValue")val awayValue: Float,
    @Json(name = "key")val key: String,
)
