/*
 * Holds the resumption state for UpdateUserNameUseCase.updateUserName. It keeps one saved
 * reference alongside label and result.
 */
package com.valrino.domain.user.usecase;

public final class UpdateUserNameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedRef0;
    int label;
    Object result;

    final UpdateUserNameUseCase outer;

    public UpdateUserNameContinuation(UpdateUserNameUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Passes null for the argument, so the resumed call depends on savedRef0 and result held
        // in this object.
        return outer.updateUserName(null, this);
    }
}
