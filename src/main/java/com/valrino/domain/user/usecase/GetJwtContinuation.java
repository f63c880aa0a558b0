/*
 * Holds the resumption state for GetJwtUseCase.getJwt and has fields only for label and result.
 */
package com.valrino.domain.user.usecase;

public final class GetJwtContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final GetJwtUseCase outer;

    public GetJwtContinuation(GetJwtUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters getJwt with this object, which now carries the flagged label and the result
        // that was passed back.
        return outer.getJwt(this);
    }
}
