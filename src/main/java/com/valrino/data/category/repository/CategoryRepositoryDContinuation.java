/*
 * Carries the suspended state of CategoryRepositoryImpl.getTeams, keeping one object and one
 * boolean argument in savedArg and savedFlag alongside the label and result.
 */
package com.valrino.data.category.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryRepositoryDContinuation extends ContinuationImpl {

    final CategoryRepositoryImpl repository;
    Object savedArg;
    boolean savedFlag;

    int label;
    Object result;

    public CategoryRepositoryDContinuation(CategoryRepositoryImpl categoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are constants, so any values the resumed call needs can only come from
        // this frame.
        return this.repository.getTeams(false, null, this);
    }
}
