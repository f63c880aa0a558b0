/*
 * Describes the user in a join-room event, with a guest flag, a team number and a user ID.
 */
package com.valrino.data.chat.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UserInfoDTO(
    @Json(name = "is_guest")
    val isGuest: Boolean,
    @Json(name = "username")
    val username: String?,
    @Json(name = "profile_url")
    val profileUrl: String?,
    @Json(name = "team")
    val team: Int,
    @Json(name = "userid")
    val userId: String
)
