/*
 * Dagger provider for TagInformationResponseMapper: the Moshi provider is stored by create and
 * queried on each get, so every call yields a separate mapper instance.
 */
package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

public final class TagInformationResponseMapper_Factory implements Provider {

    private final Provider moshiProvider;

    private TagInformationResponseMapper_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static TagInformationResponseMapper_Factory create(Provider moshiProvider) {
        return new TagInformationResponseMapper_Factory(moshiProvider);
    }

    /**
     * Lets callers that already hold a Moshi build the mapper directly.
     */
    public static TagInformationResponseMapper newInstance(Moshi moshi) {
        return new TagInformationResponseMapper(moshi);
    }

    @Override
    public TagInformationResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
