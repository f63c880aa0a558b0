package com.valrino.domain.chat.usecase

import com.valrino.data.chat.model.request.FavouriteTeamRequest
import com.valrino.data.chat.model.response.FavouriteTeamResponse
import com.valrino.domain.chat.model.SocketError
import operation.Result
import socket.Socket

/**
 * Sends the chosen team for a room and reports only success or failure.
 */
class FavouriteTeamUseCase(
    private val socket: Socket,
) {
    suspend fun setFavouriteTeam(
        roomId: String, teamId: Int,
    ) = FavouriteTeamRequest(roomId = roomId, teamId = teamId)
        .let { socket.sendRequest<FavouriteTeamResponse>(it) }
        ?.let { response ->
            if (response.isSuccess) {
                Result.Success(Unit)
            } else {
                // The whole response data is stringified as the error message.
                Result.Failure(
                    SocketError(
                        code = response.header.status,
                        message = response.data.toString()
                    )
                )
            }
        } ?: Result.Failure(SocketError())
}
