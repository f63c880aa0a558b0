/*
 * Fetches the teams for a tag and stores them in the follow state, or sends an error message on
 * failure.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.extension.toTags
import com.valrino.domain.user.model.Team
import listutils.toItemList
import result.Failure
import result.Success
import app.ui.state.ErrorMessage
import app.ui.state.FollowedTeamsState

// Loads the teams for the given tag and marks those the user already follows as selected.
internal suspend fun AccountFollowViewModel.loadTeamTagsFollow(item: Team, data: FollowedTeamsState) {
    when (
        val result = categoryTagsUseCase.fetchTeams(
            forceRefresh = false,
            sportId = "",
            ids = item.tagName.toTags(),
        )
    ) {
        is Success -> {
            val teams = result.data.toTeams()
                .map {
                    // Any fetched team not found among the followed teams keeps the selected flag
                    // it came with. E.g. followed ids 3 and 7, fetched 3 and 4: only 3 is set
                    // selected.
                    if (data.followedTeams.map { team ->
                            team.id
                        }.contains(it.id)
                    ) it.copy(
                        selected = true,
                    ) else it
                }
                .toItemList()
            // Built from the data passed in, not the current state, so changes made while the
            // request ran are overwritten.
            mutableState.value = data.copy(teams = teams).toSuccess()
        }

        is Failure -> events.trySend(
            ErrorMessage(
                result.error
                    .toText(getApplication<Application>()),
            ),
        )
    }
}
