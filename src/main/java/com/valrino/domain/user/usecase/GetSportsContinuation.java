/*
 * Holds the resumption state for GetSportsUseCase.getSports and has fields only for label and
 * result.
 */
package com.valrino.domain.user.usecase;

public final class GetSportsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final GetSportsUseCase outer;

    public GetSportsContinuation(GetSportsUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters getSports with this same object, which now carries the flagged label and the
        // result that was passed back.
        return outer.getSports(this);
    }
}
