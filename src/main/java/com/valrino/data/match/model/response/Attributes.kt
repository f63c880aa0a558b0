/*
 * Moshi wrapper for the JSON list playerAttributeOverviews of AttributeOverview entries.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Attributes(
  @Json(name = "playerAttributeOverviews")
  val playerAttributeOverviews: List<AttributeOverview>
)
