/*
 * Carries the suspended state of ChatPreferencesMapper.emit, with room for one int and four
 * objects besides the label and result.
 */
package com.valrino.data.chat.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatLocalEmitContinuation extends ContinuationImpl {

    int savedInt;

    final ChatPreferencesMapper mapper;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    Object savedArg4;

    int label;
    Object result;

    public ChatLocalEmitContinuation(ChatPreferencesMapper chatPreferencesMapper, Continuation continuation) {
        super(continuation);
        this.mapper = chatPreferencesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result is written before this call because emit receives only this frame and a null
        // value, so the frame is its one way to see the resumed value.
        return this.mapper.emit(null, this);
    }
}
