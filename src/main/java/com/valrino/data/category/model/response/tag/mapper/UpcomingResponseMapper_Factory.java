/*
 * Dagger provider for UpcomingResponseMapper: it keeps only the Moshi provider, and each get call
 * reads a Moshi from it and wraps it in a newly built mapper.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class UpcomingResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private UpcomingResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static UpcomingResponseMapper_Factory create(Provider moshiProvider) {
        return new UpcomingResponseMapper_Factory(moshiProvider);
    }

    /**
     * Creates a mapper directly from a given Moshi, bypassing the provider.
     */
    public static UpcomingResponseMapper newInstance(Moshi moshi) {
        return new UpcomingResponseMapper(moshi);
    }

    @Override
    public UpcomingResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
