/*
 * Maps incident subtype strings from the JSON to constants; each @Json name must match the wire
 * value exactly, including case.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A string outside these ten values makes Moshi's standard enum adapter throw during parsing.
 */
@JsonClass(generateAdapter = false)
enum class IncidentClass {
    @Json(name = "yellow")
    YELLOW,

    @Json(name = "red")
    RED,

    @Json(name = "yellowRed")
    YELLOW_RED,

    @Json(name = "penaltyNotAwarded")
    PENALTY_NOT_AWARDED,

    @Json(name = "penaltyAwarded")
    PENALTY_AWARDED,

    @Json(name = "goalAwarded")
    GOAL_AWARDED,

    @Json(name = "cardUpgrade")
    CARD_UPGRADE,

    @Json(name = "penalty")
    PENALTY,

    @Json(name = "regular")
    REGULAR,

    @Json(name = "injury")
    INJURY,
}
