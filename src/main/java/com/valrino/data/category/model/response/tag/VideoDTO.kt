/*
 * Models a video response that VideoResponseMapper decodes as a whole object: videos come from
 * "data" and an optional link from "next_url".
 */
package com.valrino.data.category.model.response.tag

import com.valrino.core.model.MatchVideo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class VideoDTO(
    @Json(name = "data") val videos: List<MatchVideo>,
    @Json(name = "next_url") val nextUrl: String? = null,
) : TagDto
