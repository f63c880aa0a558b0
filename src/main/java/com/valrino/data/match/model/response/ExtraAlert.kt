/*
 * Moshi model of an alert's text, icon and color, each read as a string.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public data class ExtraAlert(
  @Json(name = "text") val text: String,
  @Json(name = "icon") val icon: String,
  @Json(name = "color") val color: String,
)
