/*
 * Saves the state of RatingLiveTimeFilter.emit while it is suspended. The int field and the four
 * reference fields keep its locals, and result receives the value passed back on resumption.
 */
package com.valrino.domain.rating.usecase;

public final class RatingMapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int savedInt0;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    int label;
    Object result;

    final RatingLiveTimeFilter outer;

    public RatingMapperContinuation(RatingLiveTimeFilter outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the resume point in the lower bits unchanged.
        label |= 0x80000000;
        return outer.emit(null, this);
    }
}
