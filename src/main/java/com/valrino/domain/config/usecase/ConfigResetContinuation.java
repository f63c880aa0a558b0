/*
 * Carries IsMultiLanguageEnabledUseCase.isMultiLanguageEnabled across suspension with just the
 * step label and the result. invokeSuspend stores the resumed value and re-enters the method with
 * this object.
 */
package com.valrino.domain.config.usecase;

public final class ConfigResetContinuation extends L7.c_2 {

    int label;

    Object result;

    final IsMultiLanguageEnabledUseCase this$0;

    public ConfigResetContinuation(IsMultiLanguageEnabledUseCase isMultiLanguageEnabledUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = isMultiLanguageEnabledUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isMultiLanguageEnabled(this);
    }
}
