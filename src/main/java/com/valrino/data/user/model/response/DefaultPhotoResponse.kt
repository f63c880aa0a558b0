/*
 * Describes one profile picture read from JSON; UserProfileDataResponse holds a list of these.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Priority is kept as a string, not a number.
 */
@JsonClass(generateAdapter = false)
data class DefaultPhotoResponse(
    @param:Json(name = "id") @property:Json(name = "id") val id: String,
    @param:Json(name = "priority") @property:Json(name = "priority") val priority: String,
    @param:Json(name = "url") @property:Json(name = "url") val url: String
)
