/*
 * Request body pairing a type string with an optional tags list, which Moshi leaves out by default
 * when it is null.
 */
package com.valrino.data.category.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class GetTeamRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "tags")
    val tags: List<String>?
)
