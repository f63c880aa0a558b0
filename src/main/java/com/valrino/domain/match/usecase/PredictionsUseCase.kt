/*
 * Fetches the user's predictions from PredictionApi and shapes them into a Prediction. The
 * response gives the user's own scores, the win and draw percentages, and the top-three
 * predictions. Each match prediction becomes a MatchPrediction with an input score and a submit
 * button state. That state is picked from the isLoggedIn flag and from whether the user has
 * already entered both scores. A Failure is returned as received.
 */
package com.valrino.domain.match.usecase

import com.valrino.data.match.model.response.prediction.PredictionsResponse
import com.valrino.domain.match.model.MatchPrediction
import com.valrino.domain.match.model.Prediction
import com.valrino.domain.match.model.SubmitButtonState
import kotlinx.collections.immutable.toImmutableList
import mappers.predictionsScoreMap
import mappers.toTopThreeList
import app.match.api.PredictionApi

class PredictionsUseCase(

    private val service: PredictionApi,
) {

    suspend fun fetchPredictions(
        isLoggedIn: Boolean,
        compoundKey: Int,
    ): outcome.Result<Prediction, Error> {
        // compoundKey is the match id the predictions are asked for.
        val result = service.getUserPredictions(compoundKey)
        return when (result) {
            is outcome.Success -> {
                val response: PredictionsResponse = result.value
                val homeScore = response.userHomeTeamScore
                val awayScore = response.userAwayTeamScore
                val homeWin = response.homeWinPercentage
                val awayWin = response.awayWinPercentage
                val equalPercentage = response.equalPercentage
                // Each response entry maps to one MatchPrediction in the same order, with no
                // filtering.
                val matchPredictions = response.matchPredictions.map { data ->
                    val id = data.id
                    val resultTeam1 = data.resultTeam1
                    val resultTeam2 = data.resultTeam2
                    val homeT1Name = data.team1TagName
                    val homeT1FName = data.team1FTagName
                    val awayT2Name = data.team2TagName
                    val awayT2FName = data.team2FTagName
                    val homeTeamLogo = data.homeTeamLogo
                    val awayTeamLogo = data.awayTeamLogo
                    val startTime = data.startTime
                    val sportStartTime = data.sportStartTime
                    val userHomeScore = data.userHomeScore
                    val userAwayScore = data.userAwayScore

                    // The input score comes from predictionsScoreMap, given false and the user's
                    // two scores as read from the response.
                    val score = predictionsScoreMap(
                        false,
                        data.userHomeScore,
                        data.userAwayScore
                    )
                    // The checks run in order, so a logged-out user gets BeforeLiveLogin even with
                    // saved scores. Edit needs both scores: home 2 with away null gives
                    // BeforeLiveSubmit.
                    val activeState =
                        when {
                            !isLoggedIn -> {
                                SubmitButtonState.BeforeLiveLogin
                            }

                            data.userHomeScore != null && data.userAwayScore != null -> {
                                SubmitButtonState.BeforeLiveEdit
                            }

                            else -> {
                                SubmitButtonState.BeforeLiveSubmit
                            }
                        }
                    // Per-match top three is converted only when present; otherwise
                    // topThreePredicts stays null.
                    val topThreePredictions = data.topThreePrediction
                    MatchPrediction(
                        id = id,
                        team1TagName = homeT1Name,
                        team1FTagName = homeT1FName,
                        team2TagName = awayT2Name,
                        team2FTagName = awayT2FName,
                        homeTeamLogo = homeTeamLogo,
                        awayTeamLogo = awayTeamLogo,
                        startTime = startTime,
                        sportStartTime = sportStartTime,
                        userHomeScore = userHomeScore,
                        userAwayScore = userAwayScore,
                        resultTeam1 = resultTeam1,
                        resultTeam2 = resultTeam2,
                        topThreePredicts = topThreePredictions?.toTopThreeList(),
                        submitButtonState = activeState,
                        inputScore = score
                    )
                }.toImmutableList()

                // This is the response-wide top three, separate from each match's own list above,
                // and null when missing.
                val topThreePredictions = response.topThreePredicts?.toTopThreeList()

                // Arguments are positional, so their order must match the Prediction constructor's
                // parameter order.
                val prediction = Prediction(
                    homeScore,
                    awayScore,
                    homeWin,
                    awayWin,
                    equalPercentage,
                    topThreePredictions,
                    matchPredictions
                )
                outcome.Success(prediction)
            }

            is outcome.Failure -> result
        }
    }
}
