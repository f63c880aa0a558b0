/*
 * Moshi model of one category record, with each JSON key mapped explicitly. Only id and both tag
 * names are required; missing images decode as null.
 */
package com.valrino.data.category.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Without generated adapters, decoding relies on Moshi's reflective Kotlin adapter.
 */
@JsonClass(generateAdapter = false)
data class CategoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "tag_name") val tagName: String,
    @Json(name = "f_tag_name") val fTagName: String,
    @Json(name = "large_logo") val largeLogo: String?,
    @Json(name = "medium_logo") val mediumLogo: String?,
    @Json(name = "tag_pic_url") val tagPicUrl: String?,
    @Json(name = "background_desktop") val backgroundUrl: String?,
) {
}
