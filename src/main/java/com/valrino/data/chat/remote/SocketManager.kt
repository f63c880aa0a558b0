/*
 * Holds the live socket together with the mappers, keyed by name, that turn raw socket arguments
 * into events, requests and responses.
 */
package com.valrino.data.chat.remote

import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.request.SocketRequest
import eventmapper.EventMapper
import io.socket.client.Socket
import responsemapper.ResponseMapper
import timber.log.Timber

class SocketManager(
    private val eventMapper: Map<String, EventMapper>,
    val requestMappers: Map<String, RequestMapper<SocketRequest>>,
    val responseMappers: Map<String, ResponseMapper>,
) {
    /**
     * Set by connectSocket before connect() is called.
     */
    var socket: Socket? = null

    /**
     * Returns null when no mapper is registered for eventName, which the listeners treat as
     * nothing to send.
     */
    fun dispatchEvent(eventName: String, traceId: Array<out Any?>): Event? =
        eventMapper[eventName]?.map(traceId).also {
            Timber.d("Socket-> EventReceived: [$eventName] $it")
        }

    /**
     * Closes the connection, then removes every listener, and keeps the reference.
     */
    fun close() {
        socket = socket
            .also { it?.close() }
            .also { it?.off() }
    }
}
