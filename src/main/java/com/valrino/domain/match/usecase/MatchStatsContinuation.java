/*
 * Holds a saved int and boolean, the step label and the result for
 * PredictionsUseCase.fetchPredictions. On resume it re-enters fetchPredictions with false, 0 and
 * this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchStatsContinuation extends L7.c_2 {

    int I$0;

    boolean Z$0;

    int label;

    Object result;

    final PredictionsUseCase this$0;

    public MatchStatsContinuation(PredictionsUseCase predictionsUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = predictionsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPredictions(false, 0, this);
    }
}
