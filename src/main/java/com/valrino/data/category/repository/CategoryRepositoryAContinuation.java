/*
 * Carries the suspended state of CategoryRepositoryImpl.getCategories and, when resumed, re-enters
 * that method with itself as the continuation.
 */
package com.valrino.data.category.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRepositoryAContinuation extends ContinuationImpl {

    final CategoryRepositoryImpl repository;
    Object savedArg;

    int label;
    Object result;

    public CategoryRepositoryAContinuation(CategoryRepositoryImpl categoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low resume point, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCategories(null, this);
    }
}
