/*
 * Groups a head item and a list of rule items with a description, which is read from the JSON key
 * body.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class TermDTO(
    @Json(name = "head")
    val head: TermItemDTO,
    @Json(name = "body")
    val description: String,
    @Json(name = "rules")
    val rules: List<TermItemDTO>
)
