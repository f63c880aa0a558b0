/*
 * Holds the resumption state for UpdateProfileUseCase.updateProfile. It keeps three saved
 * references alongside label and result.
 */
package com.valrino.domain.user.usecase;

public final class UpdateProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    int label;
    Object result;

    final UpdateProfileUseCase outer;

    public UpdateProfileContinuation(UpdateProfileUseCase outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Passes null for all three arguments, so the resumed call depends on the three saved
        // references and the result held in this object.
        return outer.updateProfile(null, null, null, this);
    }
}
