/*
 * Carries the suspended state of HomeRepository.getAttributes, which takes no argument besides the
 * continuation, so only the resume label and latest result are kept.
 */
package com.valrino.data.home.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeRepositoryContinuation extends ContinuationImpl {

    final HomeRepository repository;

    int label;
    Object result;

    public HomeRepositoryContinuation(HomeRepository homeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAttributes(this);
    }
}
