/*
 * Holds one JSON section whose "type" string accompanies a HomeDataType payload; Tops is the link,
 * name and image entry that TopGames and TopTeams list.
 */
package com.valrino.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, but decoding data still needs a HomeDataType adapter registered on
 * the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class HomeDataResponse(
    @param:Json(name = "type") @property:Json(name = "type") val type: String,
    @param:Json(name = "data") @property:Json(name = "data") val data: HomeDataType
) {
    @JsonClass(generateAdapter = false)
    data class Tops(
        @param:Json(name = "link") @property:Json(name = "link") val link: String,
        @param:Json(name = "name") @property:Json(name = "name") val name: String,
        @param:Json(name = "image") @property:Json(name = "image") val image: String
    )
}
