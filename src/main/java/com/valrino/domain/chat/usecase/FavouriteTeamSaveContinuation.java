/*
 * Keeps one saved object, the step label and the result for JoinRoomUseCase.joinRoom while it is
 * suspended. Resuming stores the value and calls joinRoom again with this object.
 */
package com.valrino.domain.chat.usecase;

public final class FavouriteTeamSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final JoinRoomUseCase this$0;

    public FavouriteTeamSaveContinuation(JoinRoomUseCase joinRoomUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = joinRoomUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.joinRoom(null, this);
    }
}
