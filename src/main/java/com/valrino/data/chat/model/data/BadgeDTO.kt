/*
 * A badge given by its name and a url, both non-null strings.
 */
package com.valrino.data.chat.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BadgeDTO(
    @Json(name = "name") val name: String, @Json(name = "url") val url: String
)
