/*
 * JSON model with one nullable bigPoster string from the response.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Poster(@Json(name = "aparat_video_big_poster") val bigPoster: String?)
