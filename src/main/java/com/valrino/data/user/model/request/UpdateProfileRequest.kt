/*
 * Request body for a profile update: a required username plus a nullable profile photo and a
 * nullable default picture id.
 */
package com.valrino.data.user.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UpdateProfileRequest(
    @Json(name = "username")
    val userName: String,
    @Json(name = "profilePhoto")
    val profilePhoto: String?,
    @Json(name = "default_pic_id")
    val defaultPicture: String?,
)
