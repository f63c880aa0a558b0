/*
 * Reads a user's id, picture, mobile and username from JSON.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and pic_b are nullable; they bind to userId and picture.
 */
@JsonClass(generateAdapter = false)
data class UserInfoResponse(
    @param:Json(name = "id") @property:Json(name = "id") val userId: String?,
    @param:Json(name = "pic_b") @property:Json(name = "pic_b") val picture: String?,
    @param:Json(name = "mobile") @property:Json(name = "mobile") val mobile: String,
    @param:Json(name = "username") @property:Json(name = "username") val username: String,
)
