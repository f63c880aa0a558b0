package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetCategoryTagsUseCase.fetchTags. */
public final class CategoryFetchContinuation extends ContinuationImpl {
    final GetCategoryTagsUseCase useCase;
    int label;
    Object result;
    Object L$0;

    /**
     * completion receives the result once fetchTags in GetCategoryTagsUseCase finishes.
     */
    public CategoryFetchContinuation(GetCategoryTagsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // On resume, fetchTags takes its state from label and L$0, not from the null argument.
        return useCase.fetchTags(null, this);
    }
}
