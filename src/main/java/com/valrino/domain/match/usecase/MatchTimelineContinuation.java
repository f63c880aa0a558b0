/*
 * Keeps one saved object, the step label and the latest result for MatchInfoUseCase.getMatchInfo.
 * Resuming calls getMatchInfo again with this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchTimelineContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final MatchInfoUseCase this$0;

    public MatchTimelineContinuation(MatchInfoUseCase matchInfoUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = matchInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMatchInfo(null, this);
    }
}
