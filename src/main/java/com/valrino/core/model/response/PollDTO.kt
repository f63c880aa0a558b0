/*
 * A poll question with its options; user_voted maps to userVoted, which is null when the key is
 * missing or null.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PollDTO(
    @Json(name = "question") val question: String,
    @Json(name = "user_voted") val userVoted: Boolean?,
    @Json(name = "options") val options: List<PollOptionDTO>
)
