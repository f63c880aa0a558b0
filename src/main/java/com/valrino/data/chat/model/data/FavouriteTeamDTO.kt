/*
 * Holds only the nullable room_id key for a favourite team.
 */
package com.valrino.data.chat.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class FavouriteTeamDTO(
    @Json(name = "room_id") val roomId: String?,
)
