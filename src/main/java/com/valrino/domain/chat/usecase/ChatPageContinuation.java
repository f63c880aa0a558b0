/*
 * Carries FavouriteTeamUseCase.setFavouriteTeam across suspension, holding one int, one object,
 * the step label and the result. On resume it re-enters setFavouriteTeam with this object, passing
 * null and 0 as the arguments.
 */
package com.valrino.domain.chat.usecase;

public final class ChatPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    int I$0;

    Object L$0;

    int label;

    Object result;

    final FavouriteTeamUseCase this$0;

    public ChatPageContinuation(FavouriteTeamUseCase favouriteTeamUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = favouriteTeamUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setFavouriteTeam(null, 0, this);
    }
}
