/*
 * Re-enters HomeViewModel.loadMatches$sport with only this object, once invokeSuspend has stored
 * the delivered result and flagged label.
 */
package com.valrino.feature.home.viewmodel;

public final class HomeRefreshContinuation extends L7.c_2 {
    Object L$0;
    int label;
    Object result;
    final HomeViewModel this$0;

    public HomeRefreshContinuation(HomeViewModel viewModel, L7.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed through this continuation
        label |= Integer.MIN_VALUE;
        // Every label value is negative after the OR, since the sign bit is set; a label of 0
        // becomes Integer.MIN_VALUE, -2147483648.
        return this.this$0.loadMatches$sport(this);
    }
}
