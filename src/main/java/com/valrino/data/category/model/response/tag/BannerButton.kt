/*
 * Describes one banner action button, with its label, icon and target url, all as non-null
 * strings.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BannerButton(
    @Json(name = "text") val text: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "url") val url: String,
)
