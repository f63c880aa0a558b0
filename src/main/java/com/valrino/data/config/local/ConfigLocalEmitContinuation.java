/*
 * Carries the suspended state of ConfigPreferencesMapper.emit: one saved int, four saved objects,
 * the resume label and the latest result.
 */
package com.valrino.data.config.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLocalEmitContinuation extends ContinuationImpl {

    int savedInt;

    final ConfigPreferencesMapper mapper;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    Object savedArg4;

    int label;
    Object result;

    public ConfigLocalEmitContinuation(ConfigPreferencesMapper configPreferencesMapper, Continuation continuation) {
        super(continuation);
        this.mapper = configPreferencesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE gives the same value when repeated, so a frame already
        // flagged keeps its sign bit and its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
