/*
 * Loads one match's details, keyed by the uuid given at construction, and publishes a
 * State<InfoUiState>. The state moves through Loading, then either Success or Error. On success,
 * the lineup loses its substitutes, each side's starters are split into formation rows, and
 * standings are cut to the two playing teams. The full standings are also kept in standingsList.
 * The companion helpers are pure transforms that take no part in the state handling.
 */
package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.match.model.PlayerInfo
import com.valrino.domain.match.model.Standing
import com.valrino.domain.match.model.TeamInfo
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.domain.match.model.TournamentInfo
import com.valrino.domain.match.usecase.MatchDetailsUseCase
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.MatchDetailsError
import app.network.result.HttpError
import app.network.error.toMessage
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import result.Failure
import result.Success

class MatchDetailsViewModel(
    private val uuid: String,
    private val matchDetailsUseCase: MatchDetailsUseCase
) : ViewModel() {

    private val _state: MutableStateFlow<State<InfoUiState>> = MutableStateFlow(State.Loading())
    val state: StateFlow<State<InfoUiState>> = _state.asStateFlow()

    /**
     * Holds the complete, unfiltered standings from the last successful load. It is cleared before
     * refilling, so a reload never duplicates entries. It is a plain list, so nothing observes
     * changes to it.
     */
    val standingsList = mutableListOf<Standing>()

    init {
        loadMatchDetails()
    }

    fun loadMatchDetails() {
        // Loading is set before the coroutine starts, so a retry shows the loading state at once.
        _state.value = State.Loading()
        viewModelScope.launch {
            when (val result = matchDetailsUseCase.getMatchDetails(matchId = uuid)) {
                is Success -> {
                    val matchDetails = result.data
                    standingsList.clear()
                    standingsList.addAll(matchDetails.tournamentInfo?.standing ?: emptyList())

                    val coachInfo = matchDetails.coachInfo
                    // These come from the raw lineup, so unlike teamLineUp in the state they still
                    // include substitutes.
                    val homeFirstTeam = matchDetails.teamLineUp?.home
                    val awayFirstTeam = matchDetails.teamLineUp?.away
                    val bestPlayers = matchDetails.bestPlayers
                    val lastMeetings = matchDetails.latestH2HMatch

                    val filteredLineUp = filterLineUp(matchDetails.teamLineUp)

                    // With 11 starters p1..p11 and formation 4-3-3, the home rows are [p1],
                    // [p2..p5], [p6..p8], [p9..p11]. The away list is reversed first, so its rows
                    // are [p11], [p10..p7], [p6..p4], [p3..p1].
                    val homeFormation = filterLineUp(matchDetails.teamLineUp)
                        ?.home?.let { homeTeam ->
                            buildFormationRows(
                                info = homeTeam,
                                reverse = false
                            )
                        }

                    val awayFormation = filterLineUp(matchDetails.teamLineUp)
                        ?.away?.let { awayTeam ->
                            buildFormationRows(
                                info = awayTeam,
                                reverse = true
                            )
                        }

                    val filteredStanding = matchDetails.tournamentInfo?.let { tournamentInfo ->
                        filterStandings(tournamentInfo)
                    }

                    _state.value = InfoUiState(
                        coachInfo = coachInfo,
                        teamLineUp = filteredLineUp,
                        homeTeam = homeFirstTeam,
                        awayTeam = awayFirstTeam,
                        homePlayers = homeFormation,
                        awayPlayers = awayFormation,
                        tournamentInfo = filteredStanding,
                        latestH2HMatch = lastMeetings,
                        featuredPlayer = bestPlayers
                    ).toSuccess()
                }
                is Failure -> {
                    val error = result.exception
                    Timber.e(error.toMessage())
                    // A 404 is flagged as empty content, which separates "nothing to show" from
                    // other failures carrying the same error.
                    _state.value = MatchDetailsError(
                        callError = error,
                        isEmptyContent = error is HttpError && error.code == 404
                    ).toError()
                }
            }
        }
    }

    companion object {
        private fun filterLineUp(lineUp: TeamLineUp?): TeamLineUp? {
            // A null lineup passes through as null, and both sides are filtered the same way.
            return lineUp?.copy(
                home = lineUp.home.removeSubstitutes(),
                away = lineUp.away.removeSubstitutes(),
            )
        }

        // Splits the players into rows following the formation, with one goalkeeper row in front
        private fun buildFormationRows(info: TeamInfo, reverse: Boolean): PersistentList<PersistentList<PlayerInfo>> {
            val allPlayers: List<PlayerInfo> = info.players
            val ordered = if (reverse) allPlayers.reversed() else allPlayers

            // The leading "1" adds the goalkeeper row. For formation "4-3-3", the parts are [1, 4,
            // 3, 3], which sum to 11. A blank or non-numeric part gives no rows at all.
            val formationParts = "1-${info.formation}".split("-").map { it.toIntOrNull() ?: return persistentListOf() }
            // Ten starters for 4-3-3 (needing 11) gives no rows. Players beyond the sum are left
            // out of every row.
            if (allPlayers.size < formationParts.sum()) return persistentListOf()

            var index = 0

            // Each part takes the next count players from the running index. Ends never exceed the
            // list size, because the size check above already passed. A "0" part yields an empty
            // row.
            return formationParts.map { count ->
                val row = ordered.subList(index, index + count).toPersistentList()
                index += count
                row
            }.toPersistentList()
        }

        /**
         * A null tournament gives null. Otherwise only entries whose id matches the home or away
         * team id are kept, in their original order.
         */
        private fun filterStandings(tournamentInfo: TournamentInfo?): TournamentInfo? {
            val filteredStandings = tournamentInfo?.standing
                ?.filter { it.id == tournamentInfo.homeTeamId || it.id == tournamentInfo.awayTeamId }
                .orEmpty()
                .toPersistentList()

            return tournamentInfo?.copy(standing = filteredStandings)
        }

        /**
         * Keeps only players whose substitute flag is false, returning a copy with the same other
         * fields.
         */
        private fun TeamInfo.removeSubstitutes(): TeamInfo =
            this.copy(players = this.players.filterNot {
                it.substitute
            }.toPersistentList())
    }
}
