/*
 * Holds the paused state of TooriDtoToDomainCollector.emit: emit keeps its step in label and its
 * live values in the other fields.
 */
package com.norbevex.toori.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    int index;
    Object state0;
    Object state1;
    Object state2;
    Object state3;
    int label;
    Object result;

    final TooriDtoToDomainCollector collector;

    public EmitContinuation(TooriDtoToDomainCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // No new value is passed, because emit picks up from label, the saved fields and result.
        return collector.emit(null, this);
    }
}
