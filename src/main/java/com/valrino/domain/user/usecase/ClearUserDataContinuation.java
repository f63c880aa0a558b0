/*
 * Holds the resumption state for ClearUserDataUseCase.clearUserData and has fields only for label
 * and result.
 */
package com.valrino.domain.user.usecase;

public final class ClearUserDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final ClearUserDataUseCase outer;

    public ClearUserDataContinuation(ClearUserDataUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters clearUserData with this same object, which now carries the flagged label and
        // the result.
        return outer.clearUserData(this);
    }
}
