/*
 * Sends a user's score prediction for one match and reports the outcome as a toast event through
 * eventChannel. On success it also patches the already loaded success state, so the matching row
 * shows the submitted scores and the edit button without a refetch.
 */
package com.valrino.feature.detail.viewmodel

import androidx.work.I
import app.network.result.ApiError
import apiresult.Failure
import apiresult.Success
import com.norbevex.common.model.toSuccess
import com.valrino.R
import com.valrino.domain.match.model.InputScore
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.feature.detail.model.DetailsUiEvent
import itemlists.toItemList
import android.app.Application
import com.valrino.feature.account.viewmodel.toText

internal suspend fun PredictionViewModel.submitPredictionCoroutine(
    matchId: Int,
    homeScore: String,
    awayScore: String,
) {
    // Both score strings must parse as Int; toInt throws NumberFormatException on any other text,
    // before the request is made.
    val result = standingsUseCase.getPrediction(matchId, homeScore.toInt(), awayScore.toInt())
    if (result is Failure) {
        // trySend does not suspend, so if the channel cannot take the event, the event is dropped.
        eventChannel.trySend(
            DetailsUiEvent.Toast(
                message = (result.error as ApiError).toText(getApplication<Application>())
            )
        )
    }
    if (result is Success) {
        eventChannel.trySend(
            DetailsUiEvent.Toast(
                message = I.y(this, R.string.prediction_successful)
            )
        )
        // If no data has been loaded, the state stays as it is, even though the success toast was
        // already sent.
        with(mutableState.value.data) {
            if (this != null) {
                mutableState.value = (
                    this.copy(
                        matchPredictions = this.matchPredictions.map { it ->
                            if (it.id == matchId) {
                                // Only rows whose id equals matchId change, and the scores are
                                // stored as the raw strings the user entered.
                                it.copy(
                                    submitButtonState = SubmitButtonState.BeforeLiveEdit,
                                    inputScore = InputScore(homeScore) to InputScore(awayScore)
                                )
                            } else it
                        }.toItemList()
                    ).toSuccess()
                )
            }
        }
    }
}
