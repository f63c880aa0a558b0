/*
 * Keeps one saved object, the step label and the latest result for
 * MatchRowsUseCase.fetchMatchRows. Resuming records the value and calls fetchMatchRows again.
 */
package com.valrino.domain.match.usecase;

public final class MatchScoreContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final MatchRowsUseCase this$0;

    public MatchScoreContinuation(MatchRowsUseCase matchRowsUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = matchRowsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMatchRows(null, this);
    }
}
