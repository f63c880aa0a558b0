package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetSportsUseCase.fetchSports. */
public final class CategoryRefreshContinuation extends ContinuationImpl {
    final GetSportsUseCase useCase;
    int label;
    Object result;
    boolean Z$0;

    /**
     * completion receives the result once fetchSports finishes.
     */
    public CategoryRefreshContinuation(GetSportsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // false is only a placeholder; the saved flag is read back from Z$0.
        return useCase.fetchSports(false, this);
    }
}
