/*
 * Carries the suspended state of UserRemoteDataSource.getUserInfo; with no arguments to save it
 * keeps only label and result, and resumes by calling getUserInfo(this).
 */
package com.valrino.data.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserRemoteBContinuation extends ContinuationImpl {

    final UserRemoteDataSource dataSource;

    int label;
    Object result;

    public UserRemoteBContinuation(UserRemoteDataSource userRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = userRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getUserInfo(this);
    }
}
