/*
 * Models one team from JSON; UserProfileDataResponse uses it for both its allSports and
 * followedTeamResponses lists.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Underscored keys bind to camelCase properties, e.g. f_tag_name to persianTagName; the three
 * image fields are nullable.
 */
@JsonClass(generateAdapter = false)
data class TeamResponse(
    @param:Json(name = "id") @property:Json(name = "id") val id: String,
    @param:Json(name = "tag_name") @property:Json(name = "tag_name") val tagName: String,
    @param:Json(name = "f_tag_name") @property:Json(name = "f_tag_name") val persianTagName: String,
    @param:Json(name = "large_logo") @property:Json(name = "large_logo") val largeLogo: String?,
    @param:Json(name = "medium_logo") @property:Json(name = "medium_logo") val mediumLogo: String?,
    @param:Json(name = "tag_pic") @property:Json(name = "tag_pic") val tagPicture: String?
)
