package com.valrino.domain.match.usecase

import app.match.api.PredictionApi
import common.Failure
import common.Result2
import common.Success

/**
 * Sends the user's two scores for a match (teamId and seasonId carry the home and away scores);
 * only the reply message is kept.
 */
class PredictionUseCase(private val driver: PredictionApi) {
    suspend fun getPrediction(matchId: Int, teamId: Int, seasonId: Int): Result2<String> = when (val response = driver.setPrediction(matchId, teamId, seasonId)) {
        is Success -> Success(response.data.message)
        is Failure -> response
    }
}
