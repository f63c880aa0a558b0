/*
 * Re-enters DetailViewModel.refreshMatchState, passing false and this object, once invokeSuspend
 * has stored the delivered result and flagged label.
 */
package com.valrino.feature.detail.viewmodel;

public final class DetailStateContinuation extends L7.c_2 {
    Object L$0;
    boolean Z$0;
    int label;
    Object result;
    final DetailViewModel this$0;

    public DetailStateContinuation(DetailViewModel viewModel, L7.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        label |= Integer.MIN_VALUE;
        // ORing in the sign bit keeps label's low bits, so a label of 1 becomes -2147483647.
        return this.this$0.refreshMatchState(false, this);
    }
}
