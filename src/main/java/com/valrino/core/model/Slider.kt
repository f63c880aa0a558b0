/*
 * JSON model for one slider entry, renaming snake_case keys like team1_fname and new_slider_image
 * to Kotlin properties. Only startTime, startTimeFa and info are nullable; id and priority stay
 * text.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = false)
data class Slider(
    @Json(name = "id") val id: String,
    @Json(name = "pic") val pic: String,
    @Json(name = "link") val link: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "title") val title: String,
    @Json(name = "tag_name") val tagName: String,
    @Json(name = "priority") val priority: String,
    @Json(name = "start_time") val startTime: Date?,
    @Json(name = "video_link") val videoLink: String,
    @Json(name = "match_title") val matchTitle: String,
    @Json(name = "team1_fname") val teamOneName: String,
    @Json(name = "team2_fname") val teamTwoName: String,
    @Json(name = "new_slider_image") val thumbnail: String,
    @Json(name = "start_time_fa") val startTimeFa: String?,
    @Json(name = "device_type") val deviceType: String,
    @Json(name = "info") val info: Info?,
)
