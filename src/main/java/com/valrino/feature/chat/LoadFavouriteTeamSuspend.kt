/*
 * Applies the room's first stored favourite team, if one exists, as a non-user change.
 */
package com.valrino.feature.chat

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun ChatViewModel.LoadFavouriteTeamSuspend() {
    val fav = favouriteUseCase.observeTeam(chatConfig.roomId).firstOrNull()
    fav?.let { setFavouriteTeam(it, false) }
}
