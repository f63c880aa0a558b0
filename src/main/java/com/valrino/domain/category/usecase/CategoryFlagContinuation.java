package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetTeamsUseCase.fetchTeams. */
public final class CategoryFlagContinuation extends ContinuationImpl {
    final GetTeamsUseCase useCase;
    int label;
    Object result;
    Object L$0;
    boolean Z$0;
    Object L$1;

    /**
     * completion receives the result once fetchTeams finishes.
     */
    public CategoryFlagContinuation(GetTeamsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored on resume; state is restored from Z$0, L$0 and
        // L$1.
        return useCase.fetchTeams(false, null, null, this);
    }
}
