/*
 * Turns a raw value into a BannerDTO by decoding the whole object with Moshi, rather than decoding
 * a bare list and wrapping it.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.valrino.data.category.model.response.tag.BannerDTO
import com.squareup.moshi.Moshi

class BannerResponseMapper(
    private val moshi: Moshi,
) : TagResponseMapper() {

    /**
     * The return type is narrowed to BannerDTO?, which Kotlin allows because BannerDTO must be a
     * subtype of TagDto.
     */
    override fun map(arg: Any?): BannerDTO? {
        return moshi.adapter(BannerDTO::class.java).fromJsonValue(arg)
    }
}
