/*
 * Wraps the incident list, which stays null if the incidents key is missing or null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class IncidentResponse(
    @Json(name = "incidents") val incidents: List<IncidentItem>?,
)
