/*
 * Keeps one saved object, the step label and the latest result for
 * IncidentsUseCase.fetchIncidents. Resuming records the value and calls fetchIncidents again.
 */
package com.valrino.domain.match.usecase;

public final class MatchEventContinuation extends L7.c_2 {

    Object L$0;

    int label;

    Object result;

    final IncidentsUseCase this$0;

    public MatchEventContinuation(IncidentsUseCase incidentsUseCase, L7.c_2 completion) {
        super(completion);
        this.this$0 = incidentsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchIncidents(null, this);
    }
}
