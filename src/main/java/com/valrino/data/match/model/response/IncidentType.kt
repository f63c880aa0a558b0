/*
 * Maps the incidentType strings of incident JSON to constants. An unlisted string makes Moshi
 * throw rather than give null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class IncidentType{
    @Json(name = "substitution")
    SUBSTITUTION,
    @Json(name = "period")
    PERIOD,
    @Json(name = "card")
    CARD,
    @Json(name = "injuryTime")
    INJURY_TIME,
    @Json(name = "goal")
    GOAL,
    @Json(name = "varDecision")
    VAR_DECISION
}
