/*
 * Maps the JSON strings Text and Image to the two view types.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json

enum class ViewType {
    @Json(name = "Text")
    TEXT,

    @Json(name = "Image")
    IMAGE
}
