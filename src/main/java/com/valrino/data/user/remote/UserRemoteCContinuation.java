/*
 * Carries the suspended state of UserRemoteDataSource.verifyCode with one saved argument, and
 * resumes it via verifyCode(null, this) after storing the resumed value and flagging label.
 */
package com.valrino.data.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserRemoteCContinuation extends ContinuationImpl {

    final UserRemoteDataSource dataSource;
    Object savedArg;

    int label;
    Object result;

    public UserRemoteCContinuation(UserRemoteDataSource userRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = userRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.verifyCode(null, this);
    }
}
