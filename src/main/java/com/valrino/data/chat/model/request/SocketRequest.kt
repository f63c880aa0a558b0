package com.valrino.data.chat.model.request

/**
 * A request sent over the chat socket; method is the socket event it is emitted under.
 */
interface SocketRequest {
    /**
     * Must match the server's socket event name; mappers are looked up by it.
     */
    val method: String
}
