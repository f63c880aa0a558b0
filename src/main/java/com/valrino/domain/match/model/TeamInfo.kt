package com.valrino.domain.match.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * One side of a line-up: its name, logo, formation ("4-3-3"), kit colours and players, then its
 * team id and absent players.
 */
data class TeamInfo(
    val teamName: String,
    val teamLogo: String,
    val formation: String,
    val shirtColor: String,
    val shirtNumberColor: String,
    val goalkeeperColor: String,
    val goalkeeperShirtNumberColor: String,
    val players: ImmutableList<PlayerInfo>,
    val id: Int = 0,
    val absentPlayers: ImmutableList<AbsentPlayer> = persistentListOf()
)
