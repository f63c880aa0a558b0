/*
 * Decodes the one-letter position codes F, M, D, G and R into enum constants; with Moshi's default
 * enum adapter, any other letter fails decoding.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PlayerPositionInfo {
    @Json(name = "F")
    Forwards,
    @Json(name = "M")
    Midfielders,
    @Json(name = "D")
    Defenders,
    @Json(name = "G")
    Goalkeeper,
    @Json(name = "R")
    Reserve
}
