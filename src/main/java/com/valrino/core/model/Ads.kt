package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ads of a match: the VAST tag URL its player loads.
 */
@JsonClass(generateAdapter = false)
data class Ads(@Json(name = "vast") val vast: String?)
