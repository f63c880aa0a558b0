/*
 * Saves the state of NonEmptyFlowCollector.emit while it is suspended. The int field and the four
 * reference fields keep its locals, and result receives the value passed back on resumption.
 */
package com.valrino.domain.user.usecase;

public final class UserEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int savedInt0;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    int label;
    Object result;

    final NonEmptyFlowCollector outer;

    public UserEmitContinuation(NonEmptyFlowCollector outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Calls emit again with a null item, so the resumed call has to rely on the fields saved
        // here.
        return outer.emit(null, this);
    }
}
