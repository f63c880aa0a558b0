/*
 * Groups the user's predicted scores, the home, away and equal percentages, and the prediction
 * lists; every field except matchPredictions may be null.
 */
package com.valrino.domain.match.model

import collections.ItemList

data class Prediction(
    val userHomeTeamScore: Int?,
    val userAwayTeamScore: Int?,
    val homeWinPercentage: Int?,
    val awayWinPercentage: Int?,
    val equalPercentage: Int?,
    val topThreePredicts: ItemList<Pair<String, String>>?,
    val matchPredictions: ItemList<MatchPrediction>
)
