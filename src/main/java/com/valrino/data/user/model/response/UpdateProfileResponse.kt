/*
 * Carries a profile update reply from JSON as a msg text and a status boolean.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The msg key binds to message.
 */
@JsonClass(generateAdapter = false)
data class UpdateProfileResponse(
    @param:Json(name = "msg") @property:Json(name = "msg") val message: String,
    @param:Json(name = "status") @property:Json(name = "status") val status: Boolean,
)
