/*
 * Top-level standings payload whose rows array decodes into StandingInfo entries, kept in JSON
 * order.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class StandingRow(
    @Json(name = "rows")
    val rows: List<StandingInfo>,
)
