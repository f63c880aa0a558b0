/*
 * Decodes a raw list of Match.MatchDetail items and wraps it in an UpComingMatchDTO. The steps
 * match MatchResponseMapper, but the wrapper type differs.
 */
package com.valrino.data.category.model.response.tag.mapper

import com.squareup.moshi.Types
import com.valrino.core.model.Match
import com.valrino.data.category.model.response.tag.TagDto
import com.valrino.data.category.model.response.tag.UpComingMatchDTO
import com.squareup.moshi.Moshi

class UpcomingResponseMapper(
    private val moshi: Moshi,
) : TagResponseMapper() {

    override fun map(arg: Any?): TagDto {
        // The List<Match.MatchDetail> type is built at runtime. When fromJsonValue yields null, as
        // for a null arg, data becomes an empty list, so the DTO is never null here.
        return UpComingMatchDTO(
            data = moshi.adapter<List<Match.MatchDetail>>(
                Types.newParameterizedType(
                    List::class.java,
                    Match.MatchDetail::class.java
                )
            ).fromJsonValue(arg) ?: emptyList()
        )
    }
}
