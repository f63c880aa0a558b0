/*
 * Reports the chosen favourite team for the current room to the status use case and acts on the
 * result. On success it shows a snackbar, but only when the change came from the user. On failure
 * it overwrites the stored favourite.
 */
package com.valrino.feature.chat

import com.valrino.domain.chat.model.FavouriteTeam
import com.valrino.R
import result.Failure
import result.Success
import app.chat.state.SnackbarState

internal suspend fun ChatViewModel.FavouriteTeamToggleSuspend(team: FavouriteTeam, fromUser: Boolean) {
    val result = statusUseCase.setFavouriteTeam(chatConfig.roomId, team.id)
        if (result is Success) {
            if (fromUser) {
                val label = team.name
                val template = R.string.star_team_selected
                // trySend does not suspend, so if the channel cannot take the event right away,
                // the snackbar is not delivered.
                eventChannel.trySend(
                    SnackbarState(
                        message = getString(template, label),
                        icon = R.drawable.ic_star_fill,
                    )
                )
            }
        }
        if (result is Failure) {
            // The server rejected the team, so the stored favourite is cleared
            profileUseCase.saveFavouriteTeam(FavouriteTeam(chatConfig.roomId, 0, ""))
        }
}
