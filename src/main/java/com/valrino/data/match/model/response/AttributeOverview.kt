/*
 * Moshi model of five integer scores. With generateAdapter = false, Moshi codegen creates no
 * adapter for it.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AttributeOverview(
	@Json(name = "attacking") val attacking: Int,
	@Json(name = "technical") val technical: Int,
	@Json(name = "creativity") val creativity: Int,
	@Json(name = "tactical") val tactical: Int,
	@Json(name = "defending") val defending: Int,
)
