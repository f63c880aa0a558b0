/*
 * Holds one team entry parsed from JSON, with its id, name and logo.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StandingTeam(
    @Json(name = "id")val id: Int,
    @Json(name = "faName")val faName: String,
    @Json(name = "teamLogo")val teamLogo: String
)
