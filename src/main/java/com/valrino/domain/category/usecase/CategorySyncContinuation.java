package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetTagVideosUseCase.fetchTagVideos. */
public final class CategorySyncContinuation extends ContinuationImpl {
    final GetTagVideosUseCase useCase;
    int label;
    Object result;
    Object L$0;

    /**
     * completion receives the result once fetchTagVideos finishes.
     */
    public CategorySyncContinuation(GetTagVideosUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // On resume, fetchTagVideos restores its state from L$0 and label, ignoring the null
        // argument.
        return useCase.fetchTagVideos(null, this);
    }
}
