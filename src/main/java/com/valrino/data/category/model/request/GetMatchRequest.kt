/*
 * Request body that sends a list of tags under the JSON key tag_name.
 */
package com.valrino.data.category.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class GetMatchRequest(
    @Json(name = "tag_name")
    val tags: List<String>
)
