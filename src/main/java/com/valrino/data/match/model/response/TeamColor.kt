/*
 * Three color strings for a team's kit; Team uses this type for both its players and its
 * goalkeeper.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TeamColor(
    @Json(name = "primary")val primary: String,
    @Json(name = "number")val number: String,
    @Json(name = "outline")val outline: String,
)
