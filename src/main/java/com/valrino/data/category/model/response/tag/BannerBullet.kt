/*
 * Describes one banner bullet point as text plus an icon string, filled from JSON.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BannerBullet(
    @Json(name = "text") val text: String,
    @Json(name = "icon") val icon: String,
)
