/*
 * Wraps the required list of Match.MatchDetail items from the JSON data key, as a TagDto.
 */
package com.valrino.data.category.model.response.tag

import com.valrino.core.model.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MatchDTO(
    @Json(name = "data") val data: List<@JvmSuppressWildcards Match.MatchDetail>,
) : TagDto
