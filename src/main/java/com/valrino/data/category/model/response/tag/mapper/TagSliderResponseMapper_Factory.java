package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies a TagSliderResponseMapper built with the Moshi taken from the provider on each get.
 */
public final class TagSliderResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private TagSliderResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static TagSliderResponseMapper_Factory create(c_2 moshiProvider) {
        return new TagSliderResponseMapper_Factory(moshiProvider);
    }

    public static TagSliderResponseMapper newInstance(Moshi moshi) {
        return new TagSliderResponseMapper(moshi);
    }

    @Override
    public TagSliderResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
