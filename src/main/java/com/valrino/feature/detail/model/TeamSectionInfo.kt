package com.valrino.feature.detail.model

import L8.b_2

import com.valrino.domain.match.model.PlayerPosition

/**
 * The players share one shirtColor, and positionHeader may be null.
 */
data class TeamSectionInfo(
    val shirtColor: ShirtColor,
    val positionHeader: PlayerPosition?,
    val teamPlayers: b_2<TeamPlayer>,
)
