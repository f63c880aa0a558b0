package com.valrino.feature.detail.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the players as a single ImmutableList value; nothing here is defaulted, so it must be supplied.
 */
data class CompositionUiState(
    val teamPlayers: ImmutableList<TeamSectionInfo>
)
