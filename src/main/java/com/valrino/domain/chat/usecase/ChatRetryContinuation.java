/*
 * Carries SendMessageUseCase.sendMessage across suspension with one long, three objects, the step
 * label and the result. invokeSuspend stores the resumed value, sets the top bit of label and
 * calls sendMessage again with this object.
 */
package com.valrino.domain.chat.usecase;

public final class ChatRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    long J$0;

    Object L$0;

    Object L$1;

    Object L$2;

    int label;

    Object result;

    final SendMessageUseCase this$0;

    public ChatRetryContinuation(SendMessageUseCase sendMessageUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = sendMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, null, null, 0L, this);
    }
}
