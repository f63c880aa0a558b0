/*
 * Holds one saved object, the step label and the result for MatchRowsUseCase2.getMatchRows. On
 * resume it stores the value and re-enters getMatchRows.
 */
package com.valrino.domain.match.usecase;

public final class MatchRefreshContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final MatchRowsUseCase2 this$0;

    public MatchRefreshContinuation(MatchRowsUseCase2 matchRowsUseCase2, L7.c_2 completion) {
        super(completion);
        this.this$0 = matchRowsUseCase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMatchRows(null, this);
    }
}
