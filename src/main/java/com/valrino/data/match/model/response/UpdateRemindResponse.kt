/*
 * Holds the reply to a reminder update, reading the JSON "msg" text into message.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UpdateRemindResponse(
    @Json(name = "msg")
    val message: String
)
