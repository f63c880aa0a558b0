/*
 * Loads predictions for the match in predictionParam and publishes the outcome to mutableState,
 * either as an error or as a success UI state. The login status is read first because it changes
 * the fetch and also picks the submit-button state. On success, the fetched list is extended with
 * one MatchPrediction built from the parameter's own match. That item's date text, button state,
 * input score and point label depend on whether the start time has passed and on the user's saved
 * scores.
 */
package com.valrino.feature.detail.viewmodel

import androidx.work.I
import app.network.result.ApiError
import apiresult.Failure
import apiresult.Success
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.R
import com.valrino.domain.match.model.MatchPrediction
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.feature.detail.viewmodel.PredictionViewModel.Companion.isExpired
import com.valrino.feature.detail.model.PredictionUiState
import itemlists.toItemList
import kotlin.math.abs
import app.network.error.toMessage
import mappers.predictionsScoreMap
import timber.log.Timber

internal suspend fun PredictionViewModel.loadPredictionCoroutine() {
    // A null login flag counts as logged out, because every later check compares it with true.
    val isLogin = userUseCase.getLoginStatus().isLogin
    val result = matchUseCase.fetchPredictions(
        isLoggedIn = isLogin == true,
        compoundKey = predictionParam.matchId
    )
    // On failure the error is logged and turned into an error state; there is no return, but the
    // Success check below cannot match the same result, and a result that is neither leaves the
    // state unchanged.
    if (result is Failure) {
        with(result.error as ApiError) {
            Timber.e(toMessage())
            mutableState.value = this.toError()
        }
    }
    if (result is Success) {
        val predictionItem = result.data
        with(predictionParam) {

            // After the start time, the date slot shows the score when both sides are known and
            // the closed-match message otherwise; before it, persianStartTime is shown.
            val startDateText = if (isExpired(startTime)) {
                when {
                    homeScore != null && awayScore != null ->
                        I.z(this@loadPredictionCoroutine, R.string.match_score, homeScore, awayScore)
                    else -> I.y(this@loadPredictionCoroutine, R.string.close_match_msg)
                }
            } else persianStartTime

            // Compares the user's predicted score with the final score of a playable match
            val userPredictionResult = when {
                // A label is computed only for a playable match where both the user's scores and
                // both final scores exist; in every other case totalPoint is null.
                playable && predictionItem.userAwayTeamScore != null && predictionItem.userHomeTeamScore != null &&
                        awayScore != null && homeScore != null -> {
                    // The checks run in order and the first that holds wins. For example, with a
                    // final of 2-1 and a guess of 3-2, the guess is not exact, but both
                    // differences are -1, so the difference label is chosen before any winner
                    // check.
                    if (
                        (predictionItem.userHomeTeamScore!! == homeScore!!) &&
                        (predictionItem.userAwayTeamScore!! == awayScore!!)
                    ) {
                        PredictionComparisonResult.EXACT_PREDICTION.title
                    } else if ((awayScore!! - homeScore!!) ==
                        (predictionItem.userAwayTeamScore!! - predictionItem.userHomeTeamScore!!)
                    ) {
                        // A drawn guess on a drawn match also lands here: a final of 1-1 with a
                        // guess of 0-0 gives a difference of 0 on both sides.
                        PredictionComparisonResult.CORRECT_DIFFERENCE.title
                    } else if (awayScore!! > homeScore!! && predictionItem.userAwayTeamScore!! > predictionItem.userHomeTeamScore!!) {
                        // This branch and the next are reached only when the differences disagree,
                        // and each needs the same side ahead in both the final and the guessed
                        // score; anything else falls through to JUST_PREDICTED.
                        PredictionComparisonResult.CORRECT_WINNER_HOME.title
                    } else if (homeScore!! > awayScore!! && predictionItem.userHomeTeamScore!! > predictionItem.userAwayTeamScore!!) {
                        PredictionComparisonResult.CORRECT_WINNER_AWAY.title
                    }
                    else
                        PredictionComparisonResult.JUST_PREDICTED.title
                }
                else -> null
            }

            // The parameter's match is appended after the fetched predictions, so it is always the
            // last item in the list.
            val matches = predictionItem.matchPredictions + listOf(
                MatchPrediction(
                    id = matchId,
                    team1TagName = homeTeamName,
                    team1FTagName = homeTeamName,
                    team2TagName = awayTeamName,
                    team2FTagName = awayTeamName,
                    homeTeamLogo = homeTeamLogo,
                    awayTeamLogo = awayTeamLogo,
                    startTime = startTime,
                    sportStartTime = startDateText,
                    topThreePredicts = predictionItem.topThreePredicts,
                    submitButtonState =
                        when {
                            // The order matters: an expired match gets Empty even when the user is
                            // logged out or has already predicted.
                            isExpired(startTime) -> {
                                SubmitButtonState.Empty
                            }
                            isLogin != true -> {
                                SubmitButtonState.BeforeLiveLogin
                            }

                            // Saved scores on both sides mean a prediction already exists, so the
                            // button offers an edit instead of a first submit.
                            predictionItem.userAwayTeamScore != null && predictionItem.userHomeTeamScore != null -> SubmitButtonState.BeforeLiveEdit
                            else -> {
                                SubmitButtonState.BeforeLiveSubmit
                            }
                        },

                    inputScore = predictionsScoreMap(
                        isExpired(startTime),
                        predictionItem.userHomeTeamScore,
                        predictionItem.userAwayTeamScore
                    ),
                    totalPoint = userPredictionResult,
                    showPercentage = true
                )
            )
            // The success state replaces whatever mutableState held before, including an earlier
            // error.
            mutableState.value = (
                PredictionUiState(
                    awayWinPercentage = predictionItem.awayWinPercentage,
                    homeWinPercentage = predictionItem.homeWinPercentage,
                    equalPercentage = predictionItem.equalPercentage,
                    matchPredictions = matches.toItemList()
                ).toSuccess()
            )
        }
    }
}
