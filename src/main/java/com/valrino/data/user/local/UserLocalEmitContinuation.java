/*
 * Carries the suspended state of UserPreferencesMapper.emit, keeping one int and four objects
 * across suspension along with the resume label and latest result.
 */
package com.valrino.data.user.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserLocalEmitContinuation extends ContinuationImpl {

    int savedInt;

    final UserPreferencesMapper mapper;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    Object savedArg4;

    int label;
    Object result;

    public UserLocalEmitContinuation(UserPreferencesMapper userPreferencesMapper, Continuation continuation) {
        super(continuation);
        this.mapper = userPreferencesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit only; for example label 2 becomes Integer.MIN_VALUE + 2, so the low bits still
        // name the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
