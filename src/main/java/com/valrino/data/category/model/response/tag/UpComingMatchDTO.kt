/*
 * Holds upcoming match details. UpcomingResponseMapper sets the data list directly, so the "data"
 * key name matters only when the whole object is decoded.
 */
package com.valrino.data.category.model.response.tag

import com.valrino.core.model.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UpComingMatchDTO(
    @Json(name = "data") val data: List<Match.MatchDetail>

) : TagDto
