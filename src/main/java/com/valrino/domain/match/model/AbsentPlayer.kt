/*
 * Pairs a player with the kind of absence recorded for them.
 */
package com.valrino.domain.match.model

data class AbsentPlayer(val player: PlayerModel, val missingType: MissingType)
