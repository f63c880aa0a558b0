/*
 * Carries the paused state of a ClarityDataCollector emit call: saved locals, an int, the resumed
 * result and a label.
 */
package com.norbevex.sport.ui.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    final ClarityDataCollector collector;
    Object savedL3;
    Object savedL2;
    Object savedL1;
    Object result;
    Object savedL0;
    int label;
    int savedInt;

    public EmitContinuation(ClarityDataCollector clarityDataCollector, Continuation completion) {
        super(completion);
        this.collector = clarityDataCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, and then emit is re-entered
        // with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
