/*
 * Holds a tag slider response as a list of slider entries. TagSliderResponseMapper fills the list
 * from a decoded raw list, so the "data" key name matters only when the whole object is decoded.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TagSliderDTO(
    @Json(name = "data") val data: List<SliderDTO>
) : TagDto {
    /**
     * One slider entry: an id, the two tag name strings, an icon URL and a color string, mapped
     * from snake_case JSON keys.
     */
    @JsonClass(generateAdapter = false)
    data class SliderDTO(
        @Json(name = "id") val id: Int,
        @Json(name = "tag_name") val tagName: String,
        @Json(name = "f_tag_name") val persianTagName: String,
        @Json(name = "tag_pic_url") val iconUrl: String,
        @Json(name = "odin_color") val color: String,
    )
}
