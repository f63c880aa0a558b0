package com.valrino.feature.detail.model

import L8.b_2
import com.valrino.domain.match.model.MatchPrediction

data class PredictionUiState(
    val awayWinPercentage: Int?,
    val homeWinPercentage: Int?,
    val equalPercentage: Int?,
    val matchPredictions: b_2<MatchPrediction>,
){
    /**
     * True only when all three percentages are non-null; a single missing value makes it false.
     */
    val haveAllPercentages = homeWinPercentage!=null && awayWinPercentage!=null && equalPercentage!=null
}
