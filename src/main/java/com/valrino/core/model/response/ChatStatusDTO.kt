/*
 * Parses a chat status reply, reading the JSON key msg into message; type, msg and status are all
 * required.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ChatStatusDTO(
    @Json(name = "type") val type: String,
    @Json(name = "msg") val message: String,
    @Json(name = "status") val status: Boolean
)
