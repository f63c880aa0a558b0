package com.valrino.data.chat.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "header" of a socket acknowledgement; status 200 means the request was accepted.
 */
@JsonClass(generateAdapter = false)
data class SocketHeaderDTO(
    @Json(name = "status")
    val status: Int
)
