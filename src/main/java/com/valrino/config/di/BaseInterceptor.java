/*
 * OkHttp interceptor base whose getOrder returns 0 unless a subclass overrides it.
 */
package com.valrino.config.di;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements Interceptor {
    public int getOrder() {
        return 0;
    }
}
