/*
 * Holds a status description that may be absent or null in the JSON.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Status(
    @Json(name = "description")val description: String?
)
