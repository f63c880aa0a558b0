/*
 * Immutable match-info screen state; body properties are derived at construction, so copy()
 * recomputes them, while selectedTab keeps its value.
 */
package com.valrino.feature.detail.model

import L8.ItemList
import kotlinx.collections.immutable.persistentListOf
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.CoachInfo
import com.valrino.domain.match.model.FeaturedPlayer
import com.valrino.domain.match.model.TeamInfo
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.domain.match.model.TournamentInfo

/**
 * selectedTab defaults to the home tab built from teamLineUp, with empty logo and name when it is
 * null; copy() keeps the existing tab rather than rebuilding it from a new teamLineUp.
 */
data class InfoUiState(
    val coachInfo: CoachInfo? = null,
    val teamLineUp: TeamLineUp? = null,
    val homeTeam: TeamInfo? = null,
    val awayTeam: TeamInfo? = null,
    val homePlayers: ItemList<*>? = null,
    val awayPlayers: ItemList<*>? = null,
    val tournamentInfo: TournamentInfo? = null,
    val latestH2HMatch: ItemList<*>? = null,
    val featuredPlayer: FeaturedPlayer? = null,
    val isStandingExpanded: Boolean = false,
    val selectedTab: TeamTabData = TeamTabData(
        teamLineUp?.home?.teamLogo ?: "",
        true,
        teamLineUp?.home?.teamName ?: ""
    )
) {
    /**
     * True when line-up, tournament or featured player is present, or head-to-head list is
     * non-null and non-empty; coach, teams, player lists and the expanded flag are ignored.
     */
    val hasAnyInfoData =
        teamLineUp != null || tournamentInfo != null || latestH2HMatch?.isEmpty() == false || featuredPlayer != null

    // Home tab first, then away tab, both taken from the line-up.
    val teamTabData = persistentListOf(*
        arrayOf(
            TeamTabData(teamLineUp?.home?.teamLogo ?: "", true, teamLineUp?.home?.teamName ?: ""),
            TeamTabData(teamLineUp?.away?.teamLogo ?: "", false, teamLineUp?.away?.teamName ?: "")
        )
    )
}
