package com.valrino.domain.chat.model

/**
 * A rejected socket request: the response header's status and the server's messages; both are
 * null when no response came back.
 */
data class SocketError(
    val code: Int? = null,
    val messages: List<String>? = null,
) {
    /** An error carrying a single message. */
    constructor(code: Int?, message: String) : this(code, listOf(message))
}
