/*
 * Maps the JSON strings "yes" and "no" to a two-value reminder flag.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json

enum class RemindMatch {
    @Json(name = "yes")
    YES,
    @Json(name = "no")
    NO
}
