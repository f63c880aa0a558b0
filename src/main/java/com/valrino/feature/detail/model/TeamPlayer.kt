/*
 * Pairs a home and an away player; either side may be null.
 */
package com.valrino.feature.detail.model

import com.valrino.domain.match.model.PlayerInfo

data class TeamPlayer(
    val homePlayerInfo: PlayerInfo?,
    val awayPlayerInfo: PlayerInfo?
)
