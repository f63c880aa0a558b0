/*
 * Bridges one named socket event into the event flow, using the Events entry fixed at
 * construction.
 */
package com.valrino.data.chat.remote

import com.valrino.data.chat.model.event.Event
import com.valrino.data.chat.model.event.Events
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.ProducerScope

internal class SocketEventListener(
    private val manager: SocketManager,
    private val events: Events,
    private val channel: ProducerScope<Event>,
) : Emitter.Listener {

    override fun call(vararg traceId: Any?) {
        val eventName = events.eventName
        // Events with no registered mapper yield null and are skipped, and trySend never suspends
        // the socket thread.
        manager.dispatchEvent(eventName, traceId)?.let(channel::trySend)
    }
}
