/*
 * Reads a msg text and a status flag from JSON, the same shape as UpdateProfileResponse.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UpdateUsernameResponse(
    @param:Json(name = "msg") @property:Json(name = "msg") val message: String,
    @param:Json(name = "status") @property:Json(name = "status") val status: Boolean,
)
