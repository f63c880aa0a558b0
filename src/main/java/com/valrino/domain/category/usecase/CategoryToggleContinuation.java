package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetLeaguesUseCase.fetchLeagues. */
public final class CategoryToggleContinuation extends ContinuationImpl {
    final GetLeaguesUseCase useCase;
    int label;
    Object result;
    Object L$0;
    boolean Z$0;
    Object L$1;

    /**
     * completion receives the result of fetchLeagues once it finishes.
     */
    public CategoryToggleContinuation(GetLeaguesUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are not used on resume; the saved state lives in Z$0, L$0 and
        // L$1.
        return useCase.fetchLeagues(false, null, null, this);
    }
}
