package com.valrino.domain.match.usecase

import androidx.room.driver.c_2
import api.PredictionApi
import common.Failure
import common.Result2
import common.Success
import holder.ServiceHolder

/**
 * The driver's field is cast to a holder whose service must be a PredictionApi, or the casts
 * throw.
 */
class PredictionUseCase(private val driver: c_2) {
    suspend fun getPrediction(matchId: Int, teamId: Int, seasonId: Int): Result2<String> = when (val response = ((driver.a as ServiceHolder).service as PredictionApi).getPrediction(matchId, teamId, seasonId)) {
        is Success -> Success(response.data.message)
        is Failure -> response
    }
}
