/*
 * Holds a featured player with a rating, optional attributes and team photo.
 */
package com.valrino.domain.match.model

data class FeaturedPlayerTeam(
    val player: PlayerModel,
    val rate: Double,
    val attributes: Attribute?,
    val teamPhoto: String
)
