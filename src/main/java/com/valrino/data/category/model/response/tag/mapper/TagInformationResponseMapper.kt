/*
 * Turns the raw value into an InformationDTO by decoding it as one whole object with Moshi's class
 * adapter.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.valrino.data.category.model.response.tag.InformationDTO
import com.squareup.moshi.Moshi

class TagInformationResponseMapper(
    private val moshi: Moshi,
) : TagResponseMapper() {

    override fun map(arg: Any?): InformationDTO? {
        return moshi.adapter(InformationDTO::class.java).fromJsonValue(arg)
    }
}
