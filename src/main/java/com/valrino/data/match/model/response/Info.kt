/*
 * Holds four Boolean flags from match JSON. A key missing from the JSON leaves its flag false
 * through the constructor default.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Info(
    @Json(name = "h2H") val h2H: Boolean = false,
    @Json(name = "lineup") val lineup: Boolean = false,
    @Json(name = "standings") val standings: Boolean = false,
    @Json(name = "featuredPlayers") val featuredPlayers: Boolean = false,
)
