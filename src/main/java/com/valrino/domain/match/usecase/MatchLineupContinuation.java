/*
 * Holds one saved object, the step label and the result for StatisticsUseCase.fetchStatistics. On
 * resume it re-enters fetchStatistics with this object.
 */
package com.valrino.domain.match.usecase;

public final class MatchLineupContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final StatisticsUseCase this$0;

    public MatchLineupContinuation(StatisticsUseCase statisticsUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = statisticsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStatistics(null, this);
    }
}
