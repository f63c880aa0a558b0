/*
 * Carries the suspended state of UserRemoteDataSource.getVerifyCode, which takes only a
 * continuation, so the frame holds just the resume label and the latest result.
 */
package com.valrino.data.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserRemoteAContinuation extends ContinuationImpl {

    final UserRemoteDataSource dataSource;

    int label;
    Object result;

    public UserRemoteAContinuation(UserRemoteDataSource userRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = userRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getVerifyCode(this);
    }
}
