package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "data" object of a [NetworkResponse]: the payload and its paging meta.
 */
@JsonClass(generateAdapter = false)
data class Data<T>(
    @Json(name = "attributes") val attributes: T,
    @Json(name = "meta") val meta: Meta = Meta(),
)
