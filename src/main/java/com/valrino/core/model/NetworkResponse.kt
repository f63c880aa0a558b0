/*
 * Unwraps the JSON data envelope, exposing its attributes and meta at construction time.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class NetworkResponse<T>(@Json(name = "data") val data: Data<T>) {
    val attributes: T = data.attributes
    val meta: Meta = data.meta
}
