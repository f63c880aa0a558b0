/*
 * Supplies TagSliderResponseMapper for Dagger; create keeps the Moshi provider without calling it,
 * and get reads a Moshi from it and builds a new mapper on each call.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class TagSliderResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private TagSliderResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static TagSliderResponseMapper_Factory create(Provider moshiProvider) {
        return new TagSliderResponseMapper_Factory(moshiProvider);
    }

    public static TagSliderResponseMapper newInstance(Moshi moshi) {
        return new TagSliderResponseMapper(moshi);
    }

    @Override
    public TagSliderResponseMapper get() {
        // The cast throws ClassCastException if the provider returns something other than a Moshi.
        return newInstance((Moshi) moshiProvider.get());
    }
}
