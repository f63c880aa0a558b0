package com.valrino.data.chat.remote

import com.valrino.data.chat.model.request.SocketRequest

/**
 * Turns one kind of socket request into the payload it is emitted with; looked up by method.
 */
fun interface RequestMapper<T : SocketRequest> {
    /**
     * Returns the payload emitted under the method; null is allowed as a result.
     */
    fun map(request: T): Any?
}
