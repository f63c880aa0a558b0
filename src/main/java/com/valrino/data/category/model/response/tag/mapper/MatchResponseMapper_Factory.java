package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies a MatchResponseMapper built with the Moshi taken from the provider on each get.
 */
public final class MatchResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private MatchResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static MatchResponseMapper_Factory create(c_2 moshiProvider) {
        return new MatchResponseMapper_Factory(moshiProvider);
    }

    public static MatchResponseMapper newInstance(Moshi moshi) {
        return new MatchResponseMapper(moshi);
    }

    @Override
    public MatchResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
