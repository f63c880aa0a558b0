/*
 * Re-enters HomeViewModel.fetchHome, passing false and this object, once invokeSuspend has stored
 * the delivered result and flagged label.
 */
package com.valrino.feature.home.viewmodel;

public final class HomeFetchContinuation extends L7.c_2 {
    boolean Z$0;
    int label;
    Object result;
    final HomeViewModel this$0;

    public HomeFetchContinuation(HomeViewModel viewModel, L7.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        label |= Integer.MIN_VALUE;
        // ORing in the sign bit keeps label's low bits, so a label of 2 becomes -2147483646.
        return this.this$0.fetchHome(false, this);
    }
}
