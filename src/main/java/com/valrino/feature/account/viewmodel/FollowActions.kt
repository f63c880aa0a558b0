package com.valrino.feature.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.valrino.domain.user.model.Team
import kotlinx.coroutines.launch

/** Loads the followed teams, the sports and the first sport's leagues again. */
fun AccountFollowViewModel.onRefresh() = loadInitialData()

/** A league picked: its teams load, those already followed marked selected. */
fun AccountFollowViewModel.onLeagueClick(league: Team) {
    // Without loaded data there are no followed teams to mark the league's teams against, so the
    // tap is ignored.
    val data = state.value.data ?: return
    viewModelScope.launch { loadTeamTagsFollow(league, data) }
}
