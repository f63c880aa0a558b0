package com.valrino.data.chat.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a room's chat is open; absent when the server does not say.
 */
@JsonClass(generateAdapter = false)
data class ChatStatusResponse(@Json(name = "status") val status: Boolean?)
