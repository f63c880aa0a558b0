package com.valrino.data.category.model.response.tag.mapper;

import com.squareup.moshi.Moshi;

import r7.c_2;

/**
 * Supplies a VideoResponseMapper built with the Moshi taken from the provider on each get.
 */
public final class VideoResponseMapper_Factory implements r7.c_2 {

    private final c_2 moshiProvider;

    private VideoResponseMapper_Factory(c_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static VideoResponseMapper_Factory create(c_2 moshiProvider) {
        return new VideoResponseMapper_Factory(moshiProvider);
    }

    public static VideoResponseMapper newInstance(Moshi moshi) {
        return new VideoResponseMapper(moshi);
    }

    @Override
    public VideoResponseMapper get() {
        return newInstance((Moshi) moshiProvider.get());
    }
}
