/*
 * Maps a video listing from JSON with Moshi: an optional background string and three optional
 * Video lists, each under its own JSON key.
 */
package com.valrino.data.video.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class VideoResponse(
    @Json(name = "abroad_bg") val abroadImage: String?,
    @Json(name = "aparat_vip_video") val vipVideo: List<Video>?,
    @Json(name = "aparat_sport_video") val footballVideo: List<Video>?,
    @Json(name = "aparat_sport_plus_video") val otherVideo: List<Video>?,

) {
    /**
     * id, uid, title and description have no default and are non-null, so an entry lacking any of
     * them cannot be built; only uuid defaults to null.
     */
    @JsonClass(generateAdapter = false)
    data class Video(
        @Json(name = "id") val id: String,
        @Json(name = "uid") val uid: String,
        @Json(name = "title") val title: String,
        @Json(name = "uuid") val uuid: String? = null,
        @Json(name = "description") val description: String,
        @Json(name = "medium_poster") val poster: String?,
        @Json(name = "big_poster") val bigPoster: String?,
    )
}
