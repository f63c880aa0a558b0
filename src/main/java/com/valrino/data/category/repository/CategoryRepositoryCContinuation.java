/*
 * Carries the suspended state of CategoryRepositoryImpl.getCategoriesWithMeta; invokeSuspend
 * stores the resumed value in result, flags label and re-enters getCategoriesWithMeta with a null
 * argument and this frame.
 */
package com.valrino.data.category.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRepositoryCContinuation extends ContinuationImpl {

    final CategoryRepositoryImpl repository;
    Object savedArg;

    int label;
    Object result;

    public CategoryRepositoryCContinuation(CategoryRepositoryImpl categoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCategoriesWithMeta(null, this);
    }
}
