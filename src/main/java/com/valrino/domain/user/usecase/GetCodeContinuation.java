/*
 * Holds the resumption state for GetCodeUseCase.getCode and has fields only for label and result.
 */
package com.valrino.domain.user.usecase;

public final class GetCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final GetCodeUseCase outer;

    public GetCodeContinuation(GetCodeUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters getCode with this object, which now carries the flagged label and the result
        // that was passed back.
        return outer.getCode(this);
    }
}
