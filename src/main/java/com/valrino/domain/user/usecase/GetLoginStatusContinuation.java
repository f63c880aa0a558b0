/*
 * Holds the resumption state for GetLoginStatusUseCase.getLoginStatus and has fields only for
 * label and result.
 */
package com.valrino.domain.user.usecase;

public final class GetLoginStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final GetLoginStatusUseCase outer;

    public GetLoginStatusContinuation(GetLoginStatusUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters getLoginStatus with this same object, which now carries the flagged label and
        // the value that was passed back.
        return outer.getLoginStatus(this);
    }
}
