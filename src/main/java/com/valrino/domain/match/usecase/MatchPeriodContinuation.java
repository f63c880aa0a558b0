/*
 * Holds one saved int, the step label and the result for UpdateRemindUseCase.updateRemind. On
 * resume it re-enters updateRemind with 0 and this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchPeriodContinuation extends L7.c_2 {

    int I$0;

    int label;

    Object result;

    final UpdateRemindUseCase this$0;

    public MatchPeriodContinuation(UpdateRemindUseCase updateRemindUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = updateRemindUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateRemind(0, this);
    }
}
