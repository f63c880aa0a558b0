/*
 * Keeps one saved int, the step label and the latest result for DeleteRemindUseCase.deleteRemind.
 * Resuming calls deleteRemind again with 0 and this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchPlayerContinuation extends L7.c_2 {

    int I$0;

    int label;

    Object result;

    final DeleteRemindUseCase this$0;

    public MatchPlayerContinuation(DeleteRemindUseCase deleteRemindUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = deleteRemindUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteRemind(0, this);
    }
}
