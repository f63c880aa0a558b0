/*
 * Holds the name and image strings for the home and away coaches.
 */
package com.valrino.domain.match.model

data class CoachInfo(
    val homeCoachName: String,
    val homeCoachImage: String,
    val awayCoachName: String,
    val awayCoachImage: String
)
