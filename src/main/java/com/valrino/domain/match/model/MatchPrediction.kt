/*
 * Holds one match's prediction data: team tags and logos, start times, the user's optional
 * predicted scores, per-team result strings, score inputs and a submit-button state.
 */
package com.valrino.domain.match.model

import lists.ItemList
import java.util.Date

/**
 * As a data class it is changed through copy(); user scores stay null until set, and results
 * default to the string "-1".
 */
data class MatchPrediction(
    val id: Int,
    val team1TagName: String,
    val team1FTagName: String,
    val team2TagName: String,
    val team2FTagName: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val startTime: Date,
    val sportStartTime: String,
    val userHomeScore: Int? = null,
    val userAwayScore: Int? = null,
    val resultTeam1: String = "-1",
    val resultTeam2: String = "-1",
    val topThreePredicts: ItemList<Pair<String, String>>? = null,
    val submitButtonState: SubmitButtonState = SubmitButtonState.BeforeLiveSubmit,
    val inputScore: Pair<InputScore, InputScore> = Pair(InputScore(), InputScore()),
    val totalPoint: String? = null,
    val showPercentage: Boolean = false
)
