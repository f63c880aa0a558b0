/*
 * Pairs an icon string with text; TermDTO uses it for its head and for each rule.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TermItemDTO(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "text")
    val text: String
)
