/*
 * Describes banning one user in one room; the ban details arrive nested under the json_update key.
 */
package com.valrino.data.chat.model.data

import com.valrino.core.model.response.BanDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BanUserDTO(
    @Json(name = "uid") val userId: String,
    @Json(name = "room_id") val roomId: String,
    @Json(name = "json_update") val banInfo: BanDTO,
)
