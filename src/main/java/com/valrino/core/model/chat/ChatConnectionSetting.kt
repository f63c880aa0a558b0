package com.valrino.core.model.chat

/**
 * Reconnection settings of the chat socket.
 */
data class ChatConnectionSetting(
    val reconnectionDelay: Long,
    val reconnectionAttempts: Int,
    val randomizationFactor: Double,
    val reconnectionDelayMax: Long,
)
