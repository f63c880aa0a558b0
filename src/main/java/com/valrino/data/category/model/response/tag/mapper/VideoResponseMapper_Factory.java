/*
 * Supplies VideoResponseMapper for Dagger; create only stores the Moshi provider, and every get
 * fetches a Moshi and returns a fresh mapper, so nothing is cached.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class VideoResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private VideoResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static VideoResponseMapper_Factory create(Provider moshiProvider) {
        return new VideoResponseMapper_Factory(moshiProvider);
    }

    public static VideoResponseMapper newInstance(Moshi moshi) {
        return new VideoResponseMapper(moshi);
    }

    @Override
    public VideoResponseMapper get() {
        // A provider that yields a non-Moshi value makes this cast throw ClassCastException.
        return newInstance((Moshi) moshiProvider.get());
    }
}
