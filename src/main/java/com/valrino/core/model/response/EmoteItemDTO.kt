/*
 * Groups emotes under an id, name and type with a list of EmoteDTO entries; the JSON key typeView
 * fills viewType, and every field is required.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class EmoteItemDTO(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "list") val list: List<EmoteDTO>,
    @Json(name = "typeView") val viewType: ViewType
)
