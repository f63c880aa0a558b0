/*
 * Declares Retrofit suspend endpoints that read a user's predictions for a match and submit a
 * predicted score.
 */
package app.match.api

import app.network.response.Result2
import app.network.result.ApiError
import com.valrino.data.match.model.response.prediction.PredictionResponse
import com.valrino.data.match.model.response.prediction.PredictionsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PredictionApi {
    @GET("v1/Point/Point/get_user_prediction_match")
    suspend fun getUserPredictions(@Query("match_id") matchId: Int): Result2<ApiError, PredictionsResponse>

    /**
     * The match id and both scores go in the query string of this POST, which has no body.
     */
    @POST("v1/Point/Point/set_prediction")
    suspend fun setPrediction(
        @Query("match_id") matchId: Int,
        @Query("home_team_score") homeTeamScore: Int,
        @Query("away_team_score") awayTeamScore: Int,
    ): Result2<ApiError, PredictionResponse>
}
