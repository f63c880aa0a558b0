/*
 * Holds the resumption state for CheckProfileUpdateUseCase.checkProfileUpdate and has fields only
 * for label and result.
 */
package com.valrino.domain.user.usecase;

public final class CheckProfileUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final CheckProfileUpdateUseCase outer;

    public CheckProfileUpdateContinuation(CheckProfileUpdateUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Re-enters checkProfileUpdate with this same object, which now carries the flagged label
        // and the value that was passed back.
        return outer.checkProfileUpdate(this);
    }
}
