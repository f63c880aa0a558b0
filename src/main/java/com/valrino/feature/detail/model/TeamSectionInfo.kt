/*
 * Bundles shirt colors, an optional position header and rows of paired home and away players.
 */
package com.valrino.feature.detail.model

import com.valrino.domain.match.model.PlayerPosition
import kotlinx.collections.immutable.ImmutableList

data class TeamSectionInfo(
    val shirtColor: ShirtColor,
    val positionHeader: PlayerPosition?,
    val teamPlayers: ImmutableList<TeamPlayer>,
)
