package com.valrino.feature.detail.model

import L8.b_2

/**
 * Holds the players as a single b_2 value; nothing here is defaulted, so it must be supplied.
 */
data class CompositionUiState(
    val teamPlayers: b_2<TeamSectionInfo>
)
