/*
 * Decodes a raw list into Match.MatchDetail items and wraps them in a MatchDTO, so this mapper's
 * own map never returns null.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.squareup.moshi.Types
import com.valrino.core.model.Match
import com.valrino.data.category.model.response.tag.MatchDTO
import com.valrino.data.category.model.response.tag.TagDto
import com.squareup.moshi.Moshi

class MatchResponseMapper(
    private val moshi: Moshi,
    ) : TagResponseMapper() {

    override fun map(arg: Any?): TagDto {
        // The parameterized type builds List<Match.MatchDetail> at runtime, because a class
        // literal alone drops the element type. A null result, as from a null arg, becomes an
        // empty list.
        return MatchDTO(
            data =  moshi.adapter<List<Match.MatchDetail>>(
                Types.newParameterizedType(
                    List::class.java,
                    Match.MatchDetail::class.java
                )
            ).fromJsonValue(arg) ?: emptyList()
        )
    }
}
