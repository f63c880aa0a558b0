/*
 * Sets the User-Agent header on each request from AppConfig's version name, in a phone form or a
 * TV form.
 */
package com.valrino.config.di;

import android.os.Build;

import com.valrino.core.model.AppConfig;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UserAgentInterceptor extends BaseInterceptor {
    public final AppConfig appConfig;

    public UserAgentInterceptor(final AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final var builder = chain.request().newBuilder();
        // header replaces any earlier User-Agent. With version V on SDK 34, a mobile config sends
        // "Sport/V (Linux; Android 34)", and otherwise "Sport/V (SMART-TV; Linux)".
        builder.header("User-Agent", this.appConfig.isMobile() ? ("Sport/" + this.appConfig.getVersionName() + " (Linux; Android " + Build.VERSION.SDK_INT + ")") : ("Sport/" + this.appConfig.getVersionName() + " (SMART-TV; Linux)"));
        return chain.proceed(builder.build());
    }
}
