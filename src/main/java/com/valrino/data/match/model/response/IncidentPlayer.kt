/*
 * Names a player who is swapped in or out by a substitution incident.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class IncidentPlayer(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
