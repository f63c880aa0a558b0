/*
 * Holds one saved object, the step label and the result for MatchDetailsUseCase.getMatchDetails.
 * On resume it re-enters getMatchDetails with this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchDetailContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final MatchDetailsUseCase this$0;

    public MatchDetailContinuation(MatchDetailsUseCase matchDetailsUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = matchDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMatchDetails(null, this);
    }
}
