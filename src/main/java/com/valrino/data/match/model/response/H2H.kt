/*
 * Wraps the head-to-head event list, which may be absent or null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class H2H(@Json(name = "events") val events: List<H2HEvent>?)
