/*
 * Converts each team record into a FavouriteTeam by copying its room, id and name, and emits it to
 * the wrapped collector in arrival order.
 */
package com.valrino.domain.chat.usecase

import com.valrino.data.chat.model.data.TeamDTO
import com.valrino.domain.chat.model.FavouriteTeam
import kotlinx.coroutines.flow.FlowCollector

class FavouriteTeamMapper(
    private val downstream: FlowCollector<FavouriteTeam>
) : FlowCollector<TeamDTO> {
    override suspend fun emit(
        value: TeamDTO
    ) = with(value) {
        FavouriteTeam(
            roomId = room,
            id = id,
            name = name
        )
    }.let { downstream.emit(it) }
}
