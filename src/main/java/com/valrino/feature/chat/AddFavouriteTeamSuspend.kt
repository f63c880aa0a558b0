/*
 * Saves the team as this room's favourite, applies it as a user-initiated change, then resets the
 * mode.
 */
package com.valrino.feature.chat

import com.valrino.core.model.chat.ChatTeam
import com.valrino.domain.chat.model.FavouriteTeam

internal suspend fun ChatViewModel.AddFavouriteTeamSuspend(team: ChatTeam) {
    val fav = FavouriteTeam(chatConfig.roomId, team.id, team.name)
    profileUseCase.saveFavouriteTeam(fav)
    setFavouriteTeam(fav, true)
    resetMode()
}
