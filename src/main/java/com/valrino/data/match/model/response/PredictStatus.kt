/*
 * Maps the JSON strings "active" and "deactivate" to a two-state enum.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json

enum class PredictStatus {
    @Json(name = "active")
    ACTIVE,
    @Json(name = "deactivate")
    DEACTIVATE
}
