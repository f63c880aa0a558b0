package com.valrino.domain.match.model

/**
 * One side of a head-to-head match: team id, name, image and score.
 */
data class TeamBaseModel(
    val id: Int,
    val name: String,
    val image: String,
    val score: ScoreModel
)
