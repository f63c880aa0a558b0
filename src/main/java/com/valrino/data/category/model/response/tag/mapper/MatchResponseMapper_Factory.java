/*
 * Supplies MatchResponseMapper for Dagger; the factory holds only the Moshi provider, and every
 * get asks that provider again and returns a fresh mapper.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class MatchResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private MatchResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static MatchResponseMapper_Factory create(Provider moshiProvider) {
        return new MatchResponseMapper_Factory(moshiProvider);
    }

    /**
     * Builds a mapper straight from a Moshi, without going through a provider.
     */
    public static MatchResponseMapper newInstance(Moshi moshi) {
        return new MatchResponseMapper(moshi);
    }

    @Override
    public MatchResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
