/*
 * Holds one int, four objects, the step label and the latest result for FavouriteTeamMapper.emit
 * across suspension. invokeSuspend records the resumed value and hands this same object back to
 * emit with a null value.
 */
package com.valrino.domain.chat.usecase;

public final class ChatSyncEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    int I$0;

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    int label;

    Object result;

    final FavouriteTeamMapper this$0;

    public ChatSyncEmitContinuation(FavouriteTeamMapper favouriteTeamMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = favouriteTeamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
