/*
 * Forwards the manager's reconnect failure into the event flow as a mapped Event.
 */
package com.valrino.data.chat.remote

import com.valrino.data.chat.model.event.Event
import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.ProducerScope

internal class ReconnectFailedListener(
    private val manager: SocketManager,
    private val channel: ProducerScope<Event>,
) : Emitter.Listener {

    override fun call(vararg traceId: Any?) {
        // A null mapping sends nothing, and trySend drops the event rather than suspend.
        manager.dispatchEvent("reconnect_failed", traceId)?.let(channel::trySend)
    }
}
