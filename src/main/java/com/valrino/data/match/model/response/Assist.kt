/*
 * Moshi model of an assist, given by name and numeric id.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Assist(
	@Json(name = "name") val name: String,
	@Json(name = "id") val id: Int,
)
