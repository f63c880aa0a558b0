package com.valrino.domain.chat.model

/**
 * A joined chat room: its id and the history messages shown on entry.
 */
data class JoinRoom(
    val room: String,
    val messages: List<Message>,
)
