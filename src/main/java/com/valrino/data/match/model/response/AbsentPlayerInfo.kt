/*
 * Moshi model of an absent player entry: the player, a type, a numeric reason and an image.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AbsentPlayerInfo(
	@Json(name = "player") val player: Player,
	@Json(name = "type") val type: String,
	@Json(name = "reason") val reason: Int,
	@Json(name = "image") val image: String,
)
