/*
 * Carries the suspended state of ConfigRemoteDataSource.getDownload with one saved argument, and
 * resumes it by calling getDownload(null, this) after recording the resumed value and flagging
 * label.
 */
package com.valrino.data.config.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigRemoteAContinuation extends ContinuationImpl {

    final ConfigRemoteDataSource dataSource;
    Object savedArg;

    int label;
    Object result;

    public ConfigRemoteAContinuation(ConfigRemoteDataSource configRemoteDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = configRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getDownload(null, this);
    }
}
