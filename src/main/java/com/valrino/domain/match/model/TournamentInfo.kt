package com.valrino.domain.match.model

import kotlinx.collections.immutable.ImmutableList

/**
 * The league (id, Persian name, logo) and table of a match and the ids of its two teams, which
 * pick their rows out of it.
 */
data class TournamentInfo(
    val tournamentId: Int,
    val tournamentNameFa: String,
    val tournamentLogo: String,
    val standing: ImmutableList<Standing>?,
    val homeTeamId: Int,
    val awayTeamId: Int
)
