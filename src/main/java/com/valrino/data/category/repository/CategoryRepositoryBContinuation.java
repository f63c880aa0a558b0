/*
 * Carries the suspended state of CategoryRepositoryImpl.getCategoryItems: one saved argument, the
 * resume label and the latest result.
 */
package com.valrino.data.category.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRepositoryBContinuation extends ContinuationImpl {

    final CategoryRepositoryImpl repository;
    Object savedArg;

    int label;
    Object result;

    public CategoryRepositoryBContinuation(CategoryRepositoryImpl categoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument passed is null, so getCategoryItems gets nothing new from this call beyond
        // this frame and its saved fields.
        return this.repository.getCategoryItems(null, this);
    }
}
