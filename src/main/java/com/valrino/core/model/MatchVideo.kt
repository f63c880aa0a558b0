/*
 * Maps a video JSON object to a value whose four fields are all non-null; the posters key fills
 * the poster property.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MatchVideo(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "video_link")
    val videoLink: String,
    @Json(name = "posters")
    val poster: Poster
)
