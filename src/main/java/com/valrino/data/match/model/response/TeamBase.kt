/*
 * Basic team identity; the JSON key teamLogo is read into the property logo.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TeamBase(
    @Json(name = "id") val id: Int,
    @Json(name = "name")val name: String,
    @Json(name = "teamLogo") val logo: String,
)
