/*
 * Points requests at the host of RemoteConfig's base URL and leaves scheme, port, path and query
 * as they were. A request keeps its own host if its URL contains get_update_config, if its host
 * ends in the excluded suffix, or if the base URL is blank.
 */
package com.valrino.config.di;

import kotlin.text.StringsKt;

import com.valrino.domain.config.model.RemoteConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UpdateConfigInterceptor extends BaseInterceptor {
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final Request request = chain.request();

        // The match is case-sensitive and checks the whole URL text, so the marker counts whether
        // it is in the path or in the query.
        boolean getUpdateConfig = StringsKt.contains(request.url().toString(), "get_update_config", false);

        final HttpUrl url = request.url();

        var newHost = url.host();

        var newBaseUrl = RemoteConfig.INSTANCE.getBaseUrl();

        // Other requests are sent to the host of the remote base URL, if it parses
        if (!getUpdateConfig && !StringsKt.endsWith(newHost, "videohub.example", false) && !StringsKt.isBlank(newBaseUrl)) {
            HttpUrl updateConfigUrl = null;
            try {
                final var httpUrl = new HttpUrl.Builder();
                updateConfigUrl = HttpUrl.get(newBaseUrl);
            } catch (final IllegalArgumentException ignored) {
            }
            if (updateConfigUrl != null && updateConfigUrl.host() != null) {
                newHost = updateConfigUrl.host();
            }
        }

        // The URL is always rebuilt; when no new host was chosen, newHost is still the original
        // host and the request keeps the same URL.
        var newRequest = url.newBuilder();
        newRequest.host(newHost);
        var newUrl = newRequest.build();
        var builder = request.newBuilder();
        builder.url(newUrl);
        return chain.proceed(builder.build());
    }
}
