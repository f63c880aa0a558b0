/*
 * Current score of one side, which is null when the JSON omits it or sends null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Score(
    @Json(name = "current")
    val current: Int?
)
