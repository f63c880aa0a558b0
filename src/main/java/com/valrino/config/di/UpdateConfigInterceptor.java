package com.valrino.config.di;

import I8.p_2;
import I8.x_2;

import androidx.compose.foundation.lazy.grid.r_2;

import com.valrino.domain.config.model.RemoteConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites each request's host to the one in the remote config base URL.
 */
public final class UpdateConfigInterceptor extends BaseInterceptor {
    @Override
    public final Response intercept(final r_2 chain) {
        final Request request = (Request) chain.i;

        // Requests whose URL contains get_update_config keep their host, so the config itself is
        // always fetched from the original host.
        boolean getUpdateConfig = p_2.a0(request.url.url, "get_update_config", false);

        final HttpUrl url = request.url;

        var newHost = url.host;

        var newBaseUrl = RemoteConfig.INSTANCE.getBaseUrl();

        // Other requests are sent to the host of the remote base URL, if it parses
        if (!getUpdateConfig && !x_2.Q(newHost, "videohub.example", false) && !p_2.l0(newBaseUrl)) {
            HttpUrl updateConfigUrl = null;
            try {
                // A malformed base URL throws IllegalArgumentException; it is swallowed and the
                // original host is kept.
                final var httpUrl = new HttpUrl.Builder();
                httpUrl.parse$okhttp(null, newBaseUrl);
                updateConfigUrl = httpUrl.build();
            } catch (final IllegalArgumentException ignored) {
            }
            if (updateConfigUrl != null && updateConfigUrl.host != null) {
                newHost = updateConfigUrl.host;
            }
        }

        // The host is always reapplied, so an unchanged host still rebuilds the URL with the same
        // host.
        var newRequest = url.newBuilder();
        newRequest.d(newHost);
        var newUrl = newRequest.build();
        var builder = request.newBuilder();
        builder.url = newUrl;
        return chain.f(new Request(builder));
    }
}
