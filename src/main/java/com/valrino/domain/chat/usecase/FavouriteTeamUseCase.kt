/*
 * Sends a favourite-team choice for a room over the socket and reduces the reply to a result: Unit
 * on success, otherwise a SocketError carrying the reply's header status and data.
 */
package com.valrino.domain.chat.usecase

import com.valrino.data.chat.model.request.FavouriteTeamRequest
import com.valrino.data.chat.model.response.FavouriteTeamResponse
import com.valrino.domain.chat.model.SocketError
import result.Failure
import result.Success
import socket.Socket

class FavouriteTeamUseCase(
    private val socket: Socket,
) {
    /**
     * When sendRequest returns null, the caller gets a SocketError with its default values.
     */
    suspend fun setFavouriteTeam(
        roomId: String, teamId: Int,
    ) = FavouriteTeamRequest(roomId = roomId, team = teamId)
        .let { socket.sendRequest<FavouriteTeamResponse>(it) }
        ?.let { response ->
            if (response.isSuccess) {
                Success(Unit)
            } else {
                Failure(
                    SocketError(
                        code = response.header.status,
                        message = response.data.toString()
                    )
                )
            }
        } ?: Failure(SocketError())
}
