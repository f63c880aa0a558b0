/*
 * Holds one poll option read from JSON, with its key, title and integer result.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PollOptionDTO(
    @Json(name = "key")
    val key: String,
    @Json(name = "result")
    val result: Int,
    @Json(name = "title")
    val title: String,
)
