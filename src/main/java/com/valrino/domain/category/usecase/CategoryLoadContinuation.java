package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetHomeTagsUseCase.fetchTags. */
public final class CategoryLoadContinuation extends ContinuationImpl {
    final GetHomeTagsUseCase useCase;
    int label;
    Object result;
    Object L$0;

    /**
     * completion is the caller's continuation that fetchTags resumes with its final result.
     */
    public CategoryLoadContinuation(GetHomeTagsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used on resume; fetchTags reads its state back from this
        // object.
        return useCase.fetchTags(null, this);
    }
}
