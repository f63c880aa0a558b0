/*
 * Wraps an upstream Flow so that each collection pushes its items through a mapping collector
 * before they reach the downstream collector. kind picks the mapper once per collect call, and the
 * upstream does the actual emitting.
 */
package com.norbevex.toori.domain.usecase;

import com.valrino.domain.chat.usecase.FavouriteTeamMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    /**
     * Any value other than 0, negative ones included, selects FavouriteTeamMapper.
     */
    public final int kind;

    public final Flow upstream;

    public MappingFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector _downstream, Continuation continuation) {
        // kind 0 maps through the Toori collector, any other value through the favourite team mapper
        switch (kind) {
            case 0 -> {
                Object r = upstream.collect(new TooriDtoToDomainCollector(_downstream), continuation);
                // The suspend marker is passed up unchanged so the caller suspends, and any other
                // finished result becomes Unit.
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            default -> {
                Object r = upstream.collect(new FavouriteTeamMapper(_downstream), continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
        }
    }
}
