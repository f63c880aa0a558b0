/*
 * Models a banner section as a TagDto: a required image string plus optional lists of bullets and
 * action buttons.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BannerDTO(
    @Json(name = "image") val image: String,
    @Json(name = "bullets") val bullets: List<@JvmSuppressWildcards BannerBullet>?,
    @Json(name = "buttons") val actionButtons: List<@JvmSuppressWildcards BannerButton>?
) : TagDto {
}
