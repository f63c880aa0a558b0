/*
 * Turns the raw value into a VideoDTO by decoding the whole object, so the videos and next_url are
 * read from its keys.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.valrino.data.category.model.response.tag.VideoDTO
import com.squareup.moshi.Moshi

class VideoResponseMapper(
    private val moshi: Moshi,
) : TagResponseMapper() {

    override fun map(arg: Any?): VideoDTO? {
        return moshi.adapter(VideoDTO::class.java).fromJsonValue(arg)
    }
}
