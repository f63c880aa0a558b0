/*
 * Builds the socket request that records a team choice for a room, holding the room id and an
 * integer team inside a "data" object.
 */
package com.valrino.data.chat.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class FavouriteTeamRequest(

    @Json(name = "data")
    val data: Data

) : SocketRequest {

    override val method: String
        get() = "team_select"

    @JsonClass(generateAdapter = false)
    data class Data(
        @Json(name = "room_id")
        val roomId: String,

        @Json(name = "team")
        val team: Int
    )

    /**
     * Flattens the room id and team into Data, keeping their order unchanged.
     */
    constructor(
        roomId: String,
        team: Int
    ) : this(
        data = Data(roomId, team)
    )

}
