/*
 * Holds the message and status strings that Moshi reads from the msg and status keys.
 */
package com.valrino.data.match.model.response.prediction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PredictionResponse(
    @Json(name = "msg") val message: String,
    @Json(name = "status") val status: String,
)
