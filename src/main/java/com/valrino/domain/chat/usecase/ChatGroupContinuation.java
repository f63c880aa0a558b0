/*
 * Keeps one saved object, the step label and the latest result for
 * ChatStatusUseCase.fetchChatStatus across suspension. On resume it records the value and
 * re-enters fetchChatStatus with this object.
 */
package com.valrino.domain.chat.usecase;

public final class ChatGroupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final ChatStatusUseCase this$0;

    public ChatGroupContinuation(ChatStatusUseCase chatStatusUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = chatStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchChatStatus(null, this);
    }
}
