package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.work.I
import com.valrino.R
import com.valrino.feature.detail.model.DetailsUiEvent
import java.util.Date
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.TabData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The shown match with [change] applied; nothing while no match is shown. */
private fun DetailViewModel.updateShown(change: (DetailUiState) -> DetailUiState) {
    // Only a Success state is changed. Loading or error states pass through untouched, so these
    // actions do nothing until a match is shown.
    stateFlow.update { previous ->
        (previous as? State.Success<DetailUiState>)?.data?.let { change(it).toSuccess() } ?: previous
    }
}

/** Sets a reminder for the shown match, or removes the one it has. */
fun DetailViewModel.onRemindClick() {
    // Without loaded match data nothing happens.
    stateFlow.value?.data?.let { remindMatchBlock(it) }
}

/** Shows the whole description, or cuts it back to two lines. */
fun DetailViewModel.onExpandDescriptionClicked() = updateShown {
    // Int.MAX_VALUE stands for expanded. Any other value, e.g. 2 or 5, counts as collapsed and
    // expands, and expanded goes back to 2.
    it.copy(maxDescriptionLines = if (it.maxDescriptionLines == Int.MAX_VALUE) 2 else Int.MAX_VALUE)
}

/** Shows [tab]'s content. */
fun DetailViewModel.onChangeSelectedTab(tab: TabData) = updateShown { it.copy(selectedTab = tab) }

/** Opens the prediction tab. */
fun DetailViewModel.onPrediction() = updateShown { state ->
    state.tabItems.firstOrNull { it.type == com.valrino.feature.detail.model.TabType.PREDICTION }
        ?.let { state.copy(selectedTab = it) } ?: state
}

/** Records how far the header has collapsed. */
fun DetailViewModel.onCollapsingOffsetChange(offset: Float) = updateShown {
    // Any positive offset counts as collapsed. Zero or a negative offset counts as expanded.
    it.copy(collapsingOffset = offset, isCollapse = offset > 0f)
}

/** Loads the match again. */
fun DetailViewModel.refresh() = startLoadingAndFetch()

/** Opens the follow sheet for the match's two teams, loading which of them the user follows. */
fun FollowViewModel.onFollowClick(homeTeamId: String, awayTeamId: String) {
    viewModelScope.launch { FollowStateLoader(this@onFollowClick, homeTeamId, awayTeamId)() }
}

/** Follows the team [teamId] (home when [isHome]), or unfollows it when followed. */
fun FollowViewModel.onToggleFollow(teamId: String, teamName: String, isHome: Boolean) {
    // The follow flags are read before launching, so the toggle acts on what was shown at the
    // press.
    val state = uiState.value
    val followed = if (isHome) state.isFollowedHomeTeam else state.isFollowedAwayTeam
    viewModelScope.launch { ToggleFollowLambda(followed, this@onToggleFollow, teamId, teamName, state, isHome)() }
}

/** Closes the follow sheet. */
fun FollowViewModel.onDismiss() = followState.update { it.copy(shouldShowFollowModal = false) }

/**
 * Sends the prediction [homeScore] - [awayScore] for the match [matchId] starting at [startTime]
 * (app.match.ui.PredictionSubmitHandler): a blank score, or a match past its prediction window,
 * only gets a toast.
 */
fun PredictionViewModel.onSubmit(matchId: Int, homeScore: String, awayScore: String, startTime: Date) {
    // The blank check comes first, so a blank score on an expired match gets the missing-scores
    // toast. trySend never suspends; a toast the channel can't take at once is not shown.
    when {
        homeScore.isBlank() || awayScore.isBlank() ->
            eventChannel.trySend(DetailsUiEvent.Toast(I.y(this, R.string.prediction_scores_missing)))
        PredictionViewModel.isExpired(startTime) ->
            eventChannel.trySend(DetailsUiEvent.Toast(I.y(this, R.string.prediction_window_closed)))
        else -> viewModelScope.launch { submitPredictionCoroutine(matchId, homeScore, awayScore) }
    }
}
