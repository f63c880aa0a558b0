/*
 * Holds one language entry for a match, read from snake_case JSON. The title, matchId and language
 * fields must be present, while the other three may be null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class LanguageResponse(
    @Json(name = "m3u8") val m3u8: String?,
    @Json(name = "title") val title: String,
    @Json(name = "match_id") val matchId : Int,
    @Json(name = "stat_url") val statUrl: String?,
    @Json(name = "language") val language: String,
    @Json(name = "reporter_name") val reporterName: String?

)
