/*
 * Holds the statistic groups for one period; the groups list is required but may be empty.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StatisticsData(
    @Json(name = "period")val period: String,
    @Json(name = "groups") val groups:List<GroupItem>,
)
