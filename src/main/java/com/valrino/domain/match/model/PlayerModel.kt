/*
 * Carries a player's name, position as plain text, id and image.
 */
package com.valrino.domain.match.model

data class PlayerModel(
    val name: String,
    val position: String,
    val id: Int,
    val image: String
)
