/*
 * Carries display details for one tag as a TagDto: its id and two names, plus optional background,
 * icon and logo urls and a color.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin names differ from the JSON keys. For example, background_desktop fills
 * tvBackgroundUrl and odin_color fills color.
 */
@JsonClass(generateAdapter = false)
data class InformationDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "tag_name") val tagName: String,
    @Json(name = "f_tag_name") val persianTagName: String,
    @Json(name = "background_mobile") val backgroundUrl: String? = null,
    @Json(name = "background_desktop") val tvBackgroundUrl: String? = null,
    @Json(name = "small_icon") val iconUrl: String? = null,
    @Json(name = "large_icon") val largeIconUrl: String? = null,
    @Json(name = "tag_pic_url") val logoUrl: String? = null,
    @Json(name = "odin_color") val color: String? = null,
) : TagDto {
}
