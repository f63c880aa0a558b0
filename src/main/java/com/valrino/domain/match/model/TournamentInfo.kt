package com.valrino.domain.match.model

import kotlinx.collections.immutable.ImmutableList

/**
 * The league table of a match and the ids of its two teams, which pick their rows out of it.
 */
data class TournamentInfo(
    val standing: ImmutableList<Standing>?,
    val homeTeamId: Int,
    val awayTeamId: Int
)
