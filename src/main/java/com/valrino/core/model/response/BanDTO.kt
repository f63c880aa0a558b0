/*
 * Holds a ban flag and a timeout read from the is_ban and timeout keys.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so both must be given.
 */
@JsonClass(generateAdapter = false)
data class BanDTO(
    @Json(name = "is_ban")
    val isBan: Boolean,

    @Json(name = "timeout")
    val timeout: Long
)
