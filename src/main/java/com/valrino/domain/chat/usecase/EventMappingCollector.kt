/*
 * Acts as a flow collector that turns raw socket events into domain events: each event's type name
 * picks a mapper from the registry, and that mapper converts it using the chat config.
 */
package com.valrino.domain.chat.usecase

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.event.Event
import com.valrino.domain.chat.model.SocketEvent
import kotlinx.coroutines.flow.FlowCollector
import registry.SocketEventMappers

class EventMappingCollector(
    private val downstream: FlowCollector<SocketEvent>,
    private val handlers: SocketEventMappers,
    private val config: ChatConfig,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val mapper = handlers.mappers[value.type.eventName]
        val mapperModel = mapper?.map(value, config)
        // Events with no registered mapper, or whose mapper returns null, are dropped without
        // emitting.
        if (mapperModel != null) {
            downstream.emit(mapperModel)
        }
    }

}
