/*
 * Moshi reads and writes each constant as its lowercase @Json name.
 */
package com.valrino.core.model

import com.squareup.moshi.Json

enum class Type {
    @Json(name = "live") Live,
    @Json(name = "match") Match,
    @Json(name = "archive") Archive
}
