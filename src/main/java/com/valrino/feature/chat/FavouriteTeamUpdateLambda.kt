package com.valrino.feature.chat

import com.valrino.domain.chat.model.FavouriteTeam
import kotlinx.coroutines.flow.update

internal class FavouriteTeamUpdateLambda(
    private val viewModel: ChatViewModel
) {
    /**
     * Marks the given favourite team in the current match details, if any.
     */
    suspend operator fun invoke(team: FavouriteTeam) {
        // With no match details present, the state keeps null and no team is marked.
        viewModel.uiState.update { state ->
            state.copy(
                matchDetails = state.matchDetails?.let { details ->
                    viewModel.markFavouriteTeam(details, team.id)
                }
            )
        }
    }
}
