package com.valrino.domain.category.usecase;

import internal.ContinuationImpl;

/** Suspend state of GetNestedTagsUseCase.fetchNestedTags. */
public final class CategoryPairContinuation extends ContinuationImpl {
    final GetNestedTagsUseCase useCase;
    int label;
    Object result;
    Object L$1;
    Object L$0;

    /**
     * completion receives the result once fetchNestedTags finishes.
     */
    public CategoryPairContinuation(GetNestedTagsUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        // Both null arguments are placeholders; the saved values come back from L$0 and L$1.
        return useCase.fetchNestedTags(null, null, this);
    }
}
