/*
 * Saves one int, four objects, the step label and the result while ReadTermMapper.emit is
 * suspended. On resume it stores the value, sets the top bit of label and re-enters emit with this
 * object.
 */
package com.valrino.domain.chat.usecase;

public final class ChatStreamEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    int I$0;

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    int label;

    Object result;

    final ReadTermMapper this$0;

    public ChatStreamEmitContinuation(ReadTermMapper readTermMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = readTermMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
