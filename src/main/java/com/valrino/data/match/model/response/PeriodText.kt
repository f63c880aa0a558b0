/*
 * Maps short period codes in match JSON to enum constants, so Moshi matches the @Json name rather
 * than the constant name.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PeriodText {
    @Json(name = "pen")
    PENALTY,
    @Json(name = "HT")
    HALF_TIME,
    @Json(name = "FT")
    FULL_TIME,
    @Json(name = "ET")
    EXTRA_TIME
}
