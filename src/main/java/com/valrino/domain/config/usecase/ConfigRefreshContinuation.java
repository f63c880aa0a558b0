/*
 * Holds only the step label and latest result for GetAfcnUseCase.getAfcn. Resuming records the
 * value, sets the top bit of label and calls getAfcn again.
 */
package com.valrino.domain.config.usecase;

public final class ConfigRefreshContinuation extends L7.c_2 {

    int label;

    Object result;

    final GetAfcnUseCase this$0;

    public ConfigRefreshContinuation(GetAfcnUseCase getAfcnUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = getAfcnUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAfcn(this);
    }
}
