/*
 * Carries the suspended state of CategoryRepositoryImpl.getTeamsByQuery with two saved arguments;
 * invokeSuspend records the resumed value, sets the sign bit of label and calls
 * getTeamsByQuery(null, null, this).
 */
package com.valrino.data.category.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRepositoryEContinuation extends ContinuationImpl {

    final CategoryRepositoryImpl repository;
    Object savedArg1;
    Object savedArg2;

    int label;
    Object result;

    public CategoryRepositoryEContinuation(CategoryRepositoryImpl categoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTeamsByQuery(null, null, this);
    }
}
