/*
 * Maps the four lowercase JSON tag types to constants; Moshi rejects other strings.
 */
package com.valrino.data.category.model.response

import com.squareup.moshi.Json

enum class Type {
    @Json(name = "team")
    Team,
    @Json(name = "league")
    League,
    @Json(name = "sport")
    Sport,
    @Json(name = "other")
    Other
}
