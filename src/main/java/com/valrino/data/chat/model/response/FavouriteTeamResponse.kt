/*
 * The server's reply to a favourite-team pick over the chat socket, read by reflection-based
 * Moshi. The header's status decides success, and `data` holds the picked team.
 */
package com.valrino.data.chat.model.response

import com.valrino.data.chat.model.data.FavouriteTeamDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Acknowledgement of a team pick.
 */
@JsonClass(generateAdapter = false)
data class FavouriteTeamResponse(
    @Json(name = "header")
    val header: SocketHeaderDTO,
    @Json(name = "data")
    val data: FavouriteTeamDTO
) : SocketResponse {

    /**
     * Success means a status of exactly 200. Any other code, even another 2xx, counts as a
     * failure.
     */
    val isSuccess get() = header.status == 200
}
