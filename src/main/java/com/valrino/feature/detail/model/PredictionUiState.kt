/*
 * Holds the three outcome percentages, each possibly null, alongside the list of match
 * predictions.
 */
package com.valrino.feature.detail.model

import com.valrino.domain.match.model.MatchPrediction
import kotlinx.collections.immutable.ImmutableList

data class PredictionUiState(
    val awayWinPercentage: Int?,
    val homeWinPercentage: Int?,
    val equalPercentage: Int?,
    val matchPredictions: ImmutableList<MatchPrediction>,
){
    /**
     * False if any percentage is null; fixed once at construction.
     */
    val haveAllPercentages = homeWinPercentage!=null && awayWinPercentage!=null && equalPercentage!=null
}
