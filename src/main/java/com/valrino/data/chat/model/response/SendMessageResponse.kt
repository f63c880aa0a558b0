/*
 * The server's reply to a sent chat message, read by reflection-based Moshi. `isSuccess` checks
 * the header status, and the nested `Data` holds any reasons the server gave.
 */
package com.valrino.data.chat.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Acknowledgement of a sent message; on rejection "messages" says why.
 */
@JsonClass(generateAdapter = false)
data class SendMessageResponse(
    @Json(name = "header")
    val header: SocketHeaderDTO,
    @Json(name = "data")
    val data: Data
) : SocketResponse {

    /**
     * Only a status of exactly 200 counts as sent.
     */
    val isSuccess get() = header.status == 200

    /**
     * `messages` is nullable, so a reply without that key gives null rather than an empty list.
     * Callers must handle both.
     */
    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "messages")
        val messages: List<String>?
    )
}
