/*
 * Models a named group of statistics rows; both the name and the item list are required.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class GroupItem(
    @Json(name = "groupName") val groupName: String,
    @Json(name = "statisticsItems") val statisticsItems: List<StatisticsItem>,
)
