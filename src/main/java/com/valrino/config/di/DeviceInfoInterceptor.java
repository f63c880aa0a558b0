/*
 * Adds device details to each outgoing request. It appends a device_type query parameter from
 * AppConfig and builds a URL-encoded manufacturer-and-model string. It then hands the request
 * builder, chain and new URL to UserAgentContinuationKt.proceedWithUserAgent and returns that
 * call's result.
 */
package com.valrino.config.di;

import android.os.Build;

import com.valrino.core.model.AppConfig;
import com.squareup.moshi.Moshi;

import java.net.URLEncoder;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceInfoInterceptor extends BaseInterceptor {
    public final Moshi moshi;

    public final AppConfig appConfig;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public DeviceInfoInterceptor(final Moshi moshi, final AppConfig appConfig, final Provider firstProvider, final Provider secondProvider) {
        this.moshi = moshi;
        this.appConfig = appConfig;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) {
        try {
            final var request = chain.request();
            final var urlBuilder = request.url().newBuilder();
            // addQueryParameter appends, so a URL that already carries device_type ends up with
            // two of them.
            urlBuilder.addQueryParameter("device_type", appConfig.getDeviceType());
            final HttpUrl url = urlBuilder.build();
            final var builder = request.newBuilder();
            // URLEncoder keeps the asterisk and turns spaces into plus signs, so "Acme" and "X 1"
            // give "Acme*X+1".
            final var device = URLEncoder.encode(Build.MANUFACTURER + "*" + Build.MODEL, "UTF-8");
            return UserAgentContinuationKt.proceedWithUserAgent(this, device, builder, chain, url);
        } catch (Throwable thrown) {
            // Passes the encoder's checked exception on unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * Never returns normally; the unchecked cast to T lets a checked Throwable propagate without
     * being wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
