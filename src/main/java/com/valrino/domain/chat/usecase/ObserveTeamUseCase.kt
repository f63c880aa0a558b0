/*
 * Streams a room's stored favourite team from the local database, skips null emissions, and wraps
 * the rest in MappingFlow, whose result is cast unchecked to a Flow of FavouriteTeam.
 */
package com.valrino.domain.chat.usecase

import com.valrino.domain.chat.model.FavouriteTeam
import com.google.android.gms.internal.measurement.ChatDataSource
import com.norbevex.toori.domain.usecase.MappingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObserveTeamUseCase(
    private val dataSource: ChatDataSource
) {
    fun observeTeam(
        roomId: String
    ): Flow<FavouriteTeam> =
        with(dataSource) {
            local.chatDao.observeTeams(roomId)
        }.filterNotNull().let { teams ->
            // Each stored team is passed on as a FavouriteTeam
            @Suppress("UNCHECKED_CAST")
            MappingFlow(teams, 1) as Flow<FavouriteTeam>
        }
}
