/*
 * Retrofit endpoints for chat over HTTP: one reads a room's chat status, the other votes for a
 * poll option in a room. Both put their ids straight into the URL path.
 */
package com.valrino.data.chat.remote

import androidx.annotation.Keep
import com.valrino.core.model.response.PollDTO
import com.valrino.data.chat.model.response.ChatStatusResponse
import app.network.result.ApiError
import result.Result
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface ChatService {
    @GET(value = "v1/chat/chat/get_chat_status/token/CHAT_TOKEN_PLACEHOLDER/room_id/{roomId}")
    suspend fun getChatStatus(@Path(value = "roomId") roomId: String): Result<ApiError, ChatStatusResponse>

    /**
     * Voting is a GET with the room and option ids in the path, and it returns the updated
     * PollDTO.
     */
    @GET(value = "v1/chat/chat/poll_vote/room_id/{roomId}/option/{optionId}")
    suspend fun vote(
        @Path(value = "roomId") roomId: String,
        @Path(value = "optionId") optionId: String,
    ): Result<ApiError, PollDTO>
}
