package com.valrino.config.di;

import android.os.Build;

import androidx.compose.foundation.lazy.grid.r_2;
import androidx.compose.foundation.u_2;

import com.valrino.core.model.AppConfig;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets a User-Agent header built from the app version and form factor.
 */
public final class UserAgentInterceptor extends BaseInterceptor {
    public final AppConfig appConfig;

    public UserAgentInterceptor(final AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public final Response intercept(final r_2 chain) {
        // Mobile gives e.g. "Sport/3.7.1 (Linux; Android 34)"; other devices give "Sport/3.7.1
        // (SMART-TV; Linux)".
        final var builder = ((Request) chain.i).newBuilder();
        builder.c("User-Agent", this.appConfig.isMobile() ? ("Sport/" + this.appConfig.getVersionName() + " (Linux; Android " + Build.VERSION.SDK_INT + ")") : u_2.D("Sport/", this.appConfig.getVersionName(), " (SMART-TV; Linux)"));
        return chain.f(new Request(builder));
    }
}
