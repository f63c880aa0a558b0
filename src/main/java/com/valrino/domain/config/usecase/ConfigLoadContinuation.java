/*
 * Holds only the step label and latest result for GetConfigUseCase.getConfig. On resume it stores
 * the value and re-enters getConfig with this object.
 */
package com.valrino.domain.config.usecase;

public final class ConfigLoadContinuation extends L7.c_2 {

    int label;

    Object result;

    final GetConfigUseCase this$0;

    public ConfigLoadContinuation(GetConfigUseCase getConfigUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = getConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConfig(this);
    }
}
