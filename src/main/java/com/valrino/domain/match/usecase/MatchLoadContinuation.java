/*
 * Keeps one saved object, the step label and the latest result for
 * GetMatchListUseCase.fetchLiveStatus. Resuming calls fetchLiveStatus again with this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchLoadContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final GetMatchListUseCase this$0;

    public MatchLoadContinuation(GetMatchListUseCase getMatchListUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = getMatchListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLiveStatus(null, this);
    }
}
