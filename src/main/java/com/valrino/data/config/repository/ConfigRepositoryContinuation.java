/*
 * Carries the suspended state of ConfigRepository.fetchAdvertisingId, with two saved ints and
 * three saved objects, and on resume returns that method's outcome either as the suspension marker
 * or after ResultBoxing.boxResult.
 */
package com.valrino.data.config.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class ConfigRepositoryContinuation extends ContinuationImpl {

    int savedInt1;
    int savedInt2;

    final ConfigRepository repository;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;

    int label;
    Object result;

    public ConfigRepositoryContinuation(ConfigRepository configRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.repository.fetchAdvertisingId(this);
        // The suspension marker is passed back untouched so the caller keeps waiting; any other
        // value is a finished result and goes through boxResult.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return ResultBoxing.boxResult(obj2);
    }
}
