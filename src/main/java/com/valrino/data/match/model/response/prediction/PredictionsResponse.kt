/*
 * Holds a prediction summary as Moshi decodes it, carrying the list of MatchPrediction rows under
 * predictMatch.
 */
package com.valrino.data.match.model.response.prediction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All scores and percentages are nullable so null values decode, but predictMatch must be present;
 * JSON drawPercentage lands in equalPercentage.
 */
@JsonClass(generateAdapter = false)
data class PredictionsResponse(
    @Json(name = "userPredictHomeTeamScore") val userHomeTeamScore: Int?,
    @Json(name = "userPredictAwayTeamScore") val userAwayTeamScore: Int?,
    @Json(name = "homeWinPercentage") val homeWinPercentage: Int?,
    @Json(name = "awayWinPercentage") val awayWinPercentage: Int?,
    @Json(name = "drawPercentage") val equalPercentage: Int?,
    @Json(name = "topThreePredicts") val topThreePredicts: List<List<Int>>?,
    @Json(name = "predictMatch") val matchPredictions: List<MatchPrediction>
)
