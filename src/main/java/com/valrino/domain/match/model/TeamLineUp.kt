package com.valrino.domain.match.model

/**
 * The line-ups of both sides of a match.
 */
data class TeamLineUp(
    val home: TeamInfo,
    val away: TeamInfo
)
