/*
 * Holds the resumption state for GetProfileUseCase.getProfile and has fields only for label and
 * result.
 */
package com.valrino.domain.user.usecase;

public final class GetProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final GetProfileUseCase outer;

    public GetProfileContinuation(GetProfileUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters getProfile with this same object, which now carries the flagged label and the
        // result that was passed back.
        return outer.getProfile(this);
    }
}
