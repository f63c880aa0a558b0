package com.valrino.domain.match.usecase

import com.valrino.data.match.model.response.prediction.PredictionsResponse
import com.valrino.domain.match.model.MatchPrediction
import com.valrino.domain.match.model.Prediction
import com.valrino.domain.match.model.SubmitButtonState
import datasource.PredictionDataSource
import kotlinx.collections.immutable.toImmutableList
import mappers.predictionsScoreMap
import mappers.toTopThreeList
import remote.PredictionApi

/**
 * Loads the match predictions and shapes them into a Prediction model with per-match submit button
 * states.
 */
class PredictionsUseCase(

    private val service: androidx.room.driver.c_2,
) {

    suspend fun fetchPredictions(
        isLoggedIn: Boolean,
        compoundKey: Int,
    ): outcome.Result<Prediction, Error> {
        // The data source and API are reached through casts; a different runtime type throws
        // ClassCastException instead of returning a Failure.
        val result = ((service.a as PredictionDataSource).api as PredictionApi).fetchPredictions(compoundKey)
        return when (result) {
            is outcome.Success -> {
                val response: PredictionsResponse = result.value
                val homeScore = response.userHomeTeamScore
                val awayScore = response.userAwayTeamScore
                val homeWin = response.homeWinPercentage
                val awayWin = response.awayWinPercentage
                val equalPercentage = response.equalPercentage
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

                    // The first argument is fixed to false for every match in this list.
                    val score = predictionsScoreMap(
                        false,
                        data.userHomeScore,
                        data.userAwayScore
                    )
                    // Order matters: a logged-out user always gets the login state, even if stored
                    // scores exist; only then do both scores present mean the prediction can be
                    // edited.
                    val activeState =
                        when {
                            !isLoggedIn -> {
                                SubmitButtonState.BeforeLiveLogin
                            }

                            // One score alone does not count as a prediction, so the submit state
                            // is shown.
                            data.userHomeScore != null && data.userAwayScore != null -> {
                                SubmitButtonState.BeforeLiveEdit
                            }

                            else -> {
                                SubmitButtonState.BeforeLiveSubmit
                            }
                        }
                    val topThreePredictions = data.topThreePrediction
                    MatchPrediction(
                        id = id,
                        homeTeamName = homeT1Name,
                        homeTeamNameEn = homeT1FName,
                        awayTeamName = awayT2Name,
                        awayTeamNameEn = awayT2FName,
                        homeTeamLogo = homeTeamLogo,
                        awayTeamLogo = awayTeamLogo,
                        startTime = startTime,
                        sportStartTime = sportStartTime,
                        userPredictionHomeScore = userHomeScore,
                        userPredictionAwayScore = userAwayScore,
                        resultTeamOne = resultTeam1,
                        resultTeamTwo = resultTeam2,
                        topThreePredictions = topThreePredictions?.toTopThreeList(),
                        activeState = activeState,
                        score = score
                    )
                }.toImmutableList()

                // The overall top three may be null and is passed through as null, not as an empty
                // list.
                val topThreePredictions = response.topThreePredicts?.toTopThreeList()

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
