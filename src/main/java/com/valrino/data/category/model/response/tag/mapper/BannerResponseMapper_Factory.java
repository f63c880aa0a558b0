package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies a BannerResponseMapper built with the Moshi taken from the provider on each get.
 */
public final class BannerResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private BannerResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static BannerResponseMapper_Factory create(c_2 moshiProvider) {
        return new BannerResponseMapper_Factory(moshiProvider);
    }

    public static BannerResponseMapper newInstance(Moshi moshi) {
        return new BannerResponseMapper(moshi);
    }

    @Override
    public BannerResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
