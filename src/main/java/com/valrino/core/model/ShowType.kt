/*
 * Two-valued flag mapped from the JSON strings yes and no.
 */
package com.valrino.core.model

import com.squareup.moshi.Json

enum class ShowType {
    @Json(name = "yes") YES,
    @Json(name = "no") NO
}
