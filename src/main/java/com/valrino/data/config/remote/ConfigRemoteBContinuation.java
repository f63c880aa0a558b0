/*
 * Carries the suspended state of ConfigRemoteDataSource.getConfig; as getConfig takes only a
 * continuation, the frame saves no arguments, only the resume label and latest result.
 */
package com.valrino.data.config.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigRemoteBContinuation extends ContinuationImpl {

    final ConfigRemoteDataSource dataSource;

    int label;
    Object result;

    public ConfigRemoteBContinuation(ConfigRemoteDataSource configRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = configRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getConfig(this);
    }
}
