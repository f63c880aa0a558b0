/*
 * Holds the paused state of TooriDtoListToDomainCollector.emit, which stores its step in label and
 * its live values in index and the state fields.
 */
package com.norbevex.toori.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitRetryContinuation extends ContinuationImpl {
    int index;
    Object state0;
    Object state1;
    Object state2;
    Object state3;
    int label;
    Object result;

    final TooriDtoListToDomainCollector collector;

    public EmitRetryContinuation(TooriDtoListToDomainCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Passing null works because emit resumes from this object, reading the saved fields and
        // the result stored above.
        return collector.emit(null, this);
    }
}
