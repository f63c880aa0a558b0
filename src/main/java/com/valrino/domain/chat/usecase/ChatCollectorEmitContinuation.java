/*
 * Holds the saved int, five objects, step label and latest result for EventMappingCollector.emit
 * while it is suspended. invokeSuspend stores the resumed value and calls emit again with this
 * same object.
 */
package com.valrino.domain.chat.usecase;

public final class ChatCollectorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    int I$0;

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    Object L$4;

    int label;

    Object result;

    final EventMappingCollector this$0;

    public ChatCollectorEmitContinuation(EventMappingCollector eventMappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = eventMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the top bit, so the step number in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
