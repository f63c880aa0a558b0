/*
 * Opens a socket.io connection and turns its traffic into a flow of Event values. Each Events
 * entry, and the manager-level reconnect failure, gets a listener that maps raw arguments through
 * SocketManager and sends the result into this producer. The producer stays open until the
 * collector stops, and then the manager closes the socket.
 */
package com.valrino.data.chat.remote

import com.valrino.data.chat.model.data.SocketConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.Events
import io.socket.client.IO
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber
import java.net.URISyntaxException

suspend fun ProducerScope<Event>.connectSocket(config: SocketConfig, manager: SocketManager) {
    val options = IO.Options().apply {
        // Only the websocket transport is allowed, so no long-polling fallback is tried.
        transports = arrayOf("websocket")
        reconnectionDelay = config.reconnectionDelay
        randomizationFactor = config.randomizationFactor
        reconnectionDelayMax = config.reconnectionDelayMax
        reconnectionAttempts = config.reconnectionAttempts
    }
    try {
        val socket = IO.socket(config.url, options).apply {
            Events.entries.forEach { events ->
                on(
                    events.eventName,
                    SocketEventListener(manager, events, this@connectSocket),
                )
            }
            // reconnect_failed is emitted by the underlying Manager, not the Socket, so it has to
            // be registered on io().
            io().on(
                "reconnect_failed",
                ReconnectFailedListener(manager, this@connectSocket),
            )
        }
        // The socket is stored before connecting so that close() can reach it once the flow ends.
        manager.socket = socket
        socket.connect()
    } catch (e: URISyntaxException) {
        Timber.e(e)
    }
    awaitClose(manager::close)
}
