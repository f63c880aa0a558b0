/*
 * Keeps three ints, the step label and the latest result for PredictionUseCase.getPrediction
 * across suspension. Resuming stores the value and calls getPrediction again with zeros and this
 * object.
 */
package com.valrino.domain.match.usecase;

public final class MatchCountContinuation extends L7.c_2 {

    int I$0;

    int I$1;

    int I$2;

    int label;

    Object result;

    final PredictionUseCase this$0;

    public MatchCountContinuation(PredictionUseCase predictionUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = predictionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPrediction(0, 0, 0, this);
    }
}
