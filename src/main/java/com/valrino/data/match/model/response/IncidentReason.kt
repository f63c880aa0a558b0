/*
 * Maps the reason strings in incident JSON to constants. Moshi throws on any other string instead
 * of giving null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class IncidentReason{
    @Json(name = "Foul")
    FOUL,
    @Json(name = "Argument")
    ARGUMENT,
    @Json(name = "Violent conduct")
    VIOLENT_CONDUCT
}
