package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Uses a generated adapter, unlike the tag DTOs; data stays untyped and nestedData repeats this
 * same shape recursively.
 */
@JsonClass(generateAdapter = true)
data class TagResponse(
    @Json (name = "id") val id: String,
    @Json (name = "type") val type: String? = null,
    @Json (name = "title") val title: String? = null,
    @Json (name = "menu_title") val menuTitle: String? = null,
    @Json (name = "has_menu") val hasMenu: Boolean? = null,
    @Json (name = "data") val data: Any,
    @Json (name = "nested_data") val nestedData: List<TagResponse>? = null,
) {

}
