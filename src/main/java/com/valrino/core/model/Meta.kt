/*
 * Pagination metadata mapped from JSON; nextPage carries the nullable next_page field.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Meta(@Json(name = "next_page") val nextPage: String? = null)
