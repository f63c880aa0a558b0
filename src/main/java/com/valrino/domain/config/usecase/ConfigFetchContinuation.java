/*
 * Keeps one saved object, the step label and the latest result for GetAdIdUseCase.getAdId while it
 * is suspended. Resuming re-enters getAdId with this object.
 */
package com.valrino.domain.config.usecase;

public final class ConfigFetchContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final GetAdIdUseCase this$0;

    public ConfigFetchContinuation(GetAdIdUseCase getAdIdUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = getAdIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAdId(this);
    }
}
