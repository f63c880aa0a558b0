/*
 * Wraps an upstream flow so that each collection runs through a new EventMappingCollector. That
 * collector is built from the downstream collector, the socket event mappers and the chat config.
 * Nothing is read from upstream until collect is called, and every collect call gets its own
 * collector.
 */
package com.valrino.domain.chat.usecase;

import kotlin.Unit;

import com.valrino.core.model.chat.ChatConfig;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import registry.SocketEventMappers;

public final class ChatConfigFlow implements Flow {

    public final Flow upstream;

    public final SocketEventMappers chatMapper;

    public final ChatConfig chatConfig;

    public ChatConfigFlow(Flow upstream, SocketEventMappers chatMapper, ChatConfig chatConfig) {
        this.upstream = upstream;
        this.chatMapper = chatMapper;
        this.chatConfig = chatConfig;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        EventMappingCollector eventMappingCollector = new EventMappingCollector(collector, this.chatMapper, this.chatConfig);
        Object collectResult = this.upstream.collect(eventMappingCollector, completion);
        // The suspension marker is passed through so the caller suspends as well; any other
        // outcome ends the collect with Unit.
        return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
