package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies a TagInformationResponseMapper built with the Moshi taken from the provider on each
 * get.
 */
public final class TagInformationResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private TagInformationResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static TagInformationResponseMapper_Factory create(c_2 moshiProvider) {
        return new TagInformationResponseMapper_Factory(moshiProvider);
    }

    public static TagInformationResponseMapper newInstance(Moshi moshi) {
        return new TagInformationResponseMapper(moshi);
    }

    @Override
    public TagInformationResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
