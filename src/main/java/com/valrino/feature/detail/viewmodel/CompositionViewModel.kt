/*
 * Loads one match's details through the use case and turns the two teams' lineups into position
 * sections for a side-by-side view, published through stateFlow. Construction already starts the
 * first load from init, and loadComposition can be called again to retry. It puts the state back
 * to Loading, then a coroutine in viewModelScope writes either a Success with the sections or an
 * error. Each section pairs the home and away players of one position row by row and carries the
 * shirt colors both sides wear in it.
 */
package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.match.model.PlayerPosition
import com.valrino.domain.match.usecase.MatchDetailsUseCase
import com.valrino.feature.detail.model.CompositionUiState
import com.valrino.feature.detail.model.MatchDetailsError
import com.valrino.feature.detail.model.ShirtColor
import com.valrino.feature.detail.model.TeamPlayer
import com.valrino.feature.detail.model.TeamSectionInfo
import timber.log.Timber
import app.network.result.HttpError
import app.network.error.toMessage
import app.network.result.Failure
import app.network.result.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class CompositionViewModel(
    private val matchUuid: String,
    private val compositionUseCase: MatchDetailsUseCase,
) : ViewModel() {

    /**
     * Starts as Loading so anything collecting before the first result arrives sees a loading
     * state.
     */
    private val mutableState = MutableStateFlow<State<CompositionUiState>>(State.Loading())
    val stateFlow: StateFlow<State<CompositionUiState>> = mutableState.asStateFlow()

    init {
        loadComposition()
    }

    fun loadComposition() {
        // Set before launching so a retry shows loading again instead of the previous success or
        // error.
        mutableState.value = State.Loading()
        viewModelScope.launch {
            when (val result = compositionUseCase.getMatchDetails(matchUuid)) {
                is Success -> {
                    val matchDetails = result.data
                    val lineUp = matchDetails.teamLineUp
                    val homeLineUp = lineUp?.home
                    val awayLineUp = lineUp?.away
                    // When the lineup or either side of it is null, no sections are built and the
                    // success carries an empty list.
                    val sections = if (homeLineUp != null && awayLineUp != null) {
                        // One section per PlayerPosition entry, in declaration order, including
                        // positions where neither team has a player; those get an empty player
                        // list.
                        PlayerPosition.entries.map { position ->
                            val isGoalkeeper = position == PlayerPosition.Goalkeeper
                            val homePlayers = homeLineUp.players.filter { it.position == position }
                            val awayPlayers = awayLineUp.players.filter { it.position == position }
                            // The longer side sets the row count: 4 home defenders and 3 away
                            // defenders give 4 rows, and the last row has a null away player.
                            val maxSize = maxOf(homePlayers.size, awayPlayers.size)
                            val players = (0 until maxSize).map { index ->
                                TeamPlayer(
                                    homePlayerInfo = homePlayers.getOrNull(index),
                                    awayPlayerInfo = awayPlayers.getOrNull(index),
                                )
                            }.toImmutableList()
                            // The goalkeeper section uses the goalkeeper shirt and number colors;
                            // every other section uses the outfield ones.
                            val homeShirtColor = if (isGoalkeeper) homeLineUp.goalkeeperColor else homeLineUp.shirtColor
                            val homeShirtNumberColor = if (isGoalkeeper) {
                                homeLineUp.goalkeeperShirtNumberColor
                            } else {
                                homeLineUp.shirtNumberColor
                            }
                            val awayShirtColor = if (isGoalkeeper) awayLineUp.goalkeeperColor else awayLineUp.shirtColor
                            val awayShirtNumberColor = if (isGoalkeeper) {
                                awayLineUp.goalkeeperShirtNumberColor
                            } else {
                                awayLineUp.shirtNumberColor
                            }
                            TeamSectionInfo(
                                shirtColor = ShirtColor(
                                    homeShirtColor = homeShirtColor,
                                    homeShirtNumberColor = homeShirtNumberColor,
                                    awayShirtColor = awayShirtColor,
                                    awayShirtNumberColor = awayShirtNumberColor,
                                ),
                                // No position title for the goalkeeper section or for empty sections
                                positionHeader = position.takeUnless { isGoalkeeper || players.isEmpty() },
                                teamPlayers = players,
                            )
                        }.toImmutableList()
                    } else {
                        persistentListOf()
                    }
                    mutableState.value = CompositionUiState(
                        teamPlayers = sections,
                    ).toSuccess()
                }
                is Failure -> {
                    val error = result.error
                    Timber.e(error.toMessage())
                    // Only an HTTP 404 is flagged as empty content; any other failure keeps
                    // isEmptyContent false.
                    val notFoundError = error is HttpError && error.code == 404
                    mutableState.value = MatchDetailsError(callError = error, isEmptyContent = notFoundError).toError()
                }
            }
        }
    }
}
