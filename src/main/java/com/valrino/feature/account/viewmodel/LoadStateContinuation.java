/*
 * Carries suspended state for AccountViewModel.fetchAccount and hands control back to it when
 * resumed, passing itself along.
 */
package com.valrino.feature.account.viewmodel;

import suspending.SuspendContinuation;

public final class LoadStateContinuation extends SuspendContinuation {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final AccountViewModel this$0;

    public LoadStateContinuation(AccountViewModel accountViewModel, SuspendContinuation completion) {
        super(completion);
        this.this$0 = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits survive. For example,
        // label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.fetchAccount(this.this$0, this);
    }
}
