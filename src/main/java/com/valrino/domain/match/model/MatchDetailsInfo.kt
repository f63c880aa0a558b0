/*
 * Groups optional match-detail sections; each one is nullable, so any section can be absent on its
 * own.
 */
package com.valrino.domain.match.model

import collection.ItemList

data class MatchDetailsInfo(
    val teamLineUp: TeamLineUp?,
    val tournamentInfo: TournamentInfo?,
    val bestPlayers: FeaturedPlayer?,
    val latestH2HMatch: ItemList<H2HMatch>?,
    val coachInfo: CoachInfo?
)
