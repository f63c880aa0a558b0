/*
 * Holds four saved objects, the step label and the latest result for HomeDataUseCase.fetchHomeData
 * across suspension. invokeSuspend records the resumed value and calls fetchHomeData again with
 * four nulls and this object.
 */
package com.valrino.domain.home.usecase;

import L7.c_2;

public final class HomeContinuation extends c_2 {

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    int label;

    Object result;

    final HomeDataUseCase this$0;

    public HomeContinuation(HomeDataUseCase homeDataUseCase, c_2 completion) {
        super(completion);
        this.this$0 = homeDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHomeData(null, null, null, null, this);
    }
}
