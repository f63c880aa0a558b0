/*
 * Carries one match's id, team names and logos, start time as Date and Persian text, playability
 * flag and optional scores.
 */
package com.valrino.feature.detail.model

import java.util.Date

data class PredictionParam(
    val matchId: Int,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val startTime: Date,
    val persianStartTime: String,
    val playable: Boolean,
    val homeScore: Int? = null,
    val awayScore: Int? = null
)
