/*
 * Carries the suspended state of RatingPreferencesMapper.emit: one saved int, four saved objects,
 * the resume label and the latest result.
 */
package com.valrino.data.rating.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RatingLocalEmitContinuation extends ContinuationImpl {

    int savedInt;

    final RatingPreferencesMapper mapper;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    Object savedArg4;

    int label;
    Object result;

    public RatingLocalEmitContinuation(RatingPreferencesMapper ratingPreferencesMapper, Continuation continuation) {
        super(continuation);
        this.mapper = ratingPreferencesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, is handed straight back to the
        // resuming caller.
        return this.mapper.emit(null, this);
    }
}
