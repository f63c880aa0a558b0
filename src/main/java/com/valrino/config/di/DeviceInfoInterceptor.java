package com.valrino.config.di;

import android.os.Build;

import androidx.compose.foundation.lazy.grid.r_2;

import com.valrino.core.model.AppConfig;
import com.squareup.moshi.Moshi;

import java.net.URLEncoder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds device_type to the URL and hands device details to a coroutine that finishes the request.
 */
public final class DeviceInfoInterceptor extends BaseInterceptor {
    public final Moshi moshi;

    public final AppConfig appConfig;

    public final r7.b_2 firstProvider;

    public final r7.b_2 secondProvider;

    public DeviceInfoInterceptor(final Moshi moshi, final AppConfig appConfig, final r7.b_2 firstProvider, final r7.b_2 secondProvider) {
        this.moshi = moshi;
        this.appConfig = appConfig;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Response intercept(final r_2 chain) {
        try {
            final var request = (Request) chain.i;
            final var urlBuilder = request.url.newBuilder();
            urlBuilder.a("device_type", appConfig.getDeviceType());
            final HttpUrl url = urlBuilder.build();
            final var builder = request.newBuilder();
            // Manufacturer and model are joined with "*" and URL-encoded, so spaces become "+"
            // before being sent.
            final var device = URLEncoder.encode(Build.MANUFACTURER + "*" + Build.MODEL, "UTF-8");
            final var continuation = new UserAgentContinuation(this, device, builder, chain, url, null);
            // Blocks the OkHttp thread until the coroutine yields the response; interceptors run
            // synchronously.
            return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, continuation);
        } catch (Throwable thrown) {
            // Passes the encoder's checked exception on unchanged
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
