/*
 * Request body with only the new username, written under the "username" key.
 */
package com.valrino.data.user.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UpdateUserNameRequest(
    @Json(name = "username")
    val userName: String,
)
