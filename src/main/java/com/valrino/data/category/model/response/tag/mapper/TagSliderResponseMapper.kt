/*
 * Decodes a raw list into TagSliderDTO.SliderDTO entries and wraps them in a TagSliderDTO, so a
 * result is always returned.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.squareup.moshi.Types
import com.valrino.data.category.model.response.tag.TagDto
import com.valrino.data.category.model.response.tag.TagSliderDTO
import com.squareup.moshi.Moshi

class TagSliderResponseMapper(
    private val moshi: Moshi,
) : TagResponseMapper() {

    override fun map(arg: Any?): TagDto {
        // The list type is built with Types.newParameterizedType, because the element class cannot
        // be written in a plain class literal. A null decode result falls back to an empty list.
        return TagSliderDTO(
            data = moshi.adapter<List<TagSliderDTO.SliderDTO>>(
                Types.newParameterizedType(
                    List::class.java,
                    TagSliderDTO.SliderDTO::class.java
                )
            ).fromJsonValue(arg) ?: emptyList()
        )
    }
}
