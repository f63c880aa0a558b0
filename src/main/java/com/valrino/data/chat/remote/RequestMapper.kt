package com.valrino.data.chat.remote

import com.valrino.data.chat.model.request.SocketRequest

/**
 * Turns one kind of socket request into the payload it is emitted with; looked up by method.
 */
interface RequestMapper<T : SocketRequest>
