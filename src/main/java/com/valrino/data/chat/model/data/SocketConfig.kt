package com.valrino.data.chat.model.data

/**
 * Where the chat socket connects and how it retries after losing the connection.
 */
data class SocketConfig(
    val url: String,
    val reconnectionDelay: Long,
    val randomizationFactor: Double,
    val reconnectionDelayMax: Long,
    val reconnectionAttempts: Int,
)
