/*
 * Dagger provider for BannerResponseMapper: create only stores the Moshi provider, and each get
 * call fetches a Moshi from it and builds a new mapper, with no caching.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class BannerResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private BannerResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static BannerResponseMapper_Factory create(Provider moshiProvider) {
        return new BannerResponseMapper_Factory(moshiProvider);
    }

    public static BannerResponseMapper newInstance(Moshi moshi) {
        return new BannerResponseMapper(moshi);
    }

    @Override
    public BannerResponseMapper get() {
        // A non-Moshi value from the provider fails this cast with a ClassCastException.
        return newInstance((Moshi) moshiProvider.get());
    }
}
