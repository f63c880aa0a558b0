package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies an UpcomingResponseMapper built with the Moshi taken from the provider on each get.
 */
public final class UpcomingResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private UpcomingResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static UpcomingResponseMapper_Factory create(c_2 moshiProvider) {
        return new UpcomingResponseMapper_Factory(moshiProvider);
    }

    public static UpcomingResponseMapper newInstance(Moshi moshi) {
        return new UpcomingResponseMapper(moshi);
    }

    @Override
    public UpcomingResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
