/*
 * Holds reconnection settings read from JSON: a base delay, a maximum delay, an attempt limit and
 * a randomization factor, all required and non-null.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ChatConnectionDTO(
    @Json(name = "reconnectionDelay") val reconnectionDelay: Long,
    @Json(name = "reconnectionAttempts") val reconnectionAttempts: Int,
    @Json(name = "reconnectionDelayMax") val reconnectionDelayMax: Long,
    @Json(name = "randomizationFactor") val randomizationFactor: Double
)
