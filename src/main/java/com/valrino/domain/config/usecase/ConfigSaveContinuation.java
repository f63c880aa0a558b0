/*
 * Holds only the step label and latest result for GetLoginUrlUseCase.getLoginUrl. On resume it
 * records the value and calls getLoginUrl again with this object.
 */
package com.valrino.domain.config.usecase;

public final class ConfigSaveContinuation extends L7.c_2 {

    int label;

    Object result;

    final GetLoginUrlUseCase this$0;

    public ConfigSaveContinuation(GetLoginUrlUseCase getLoginUrlUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = getLoginUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLoginUrl(this);
    }
}
