/*
 * Declares Retrofit suspend endpoints that fetch a match's detail, statistics and incidents by
 * uuid.
 */
package app.match.api

import app.network.response.Result2
import app.network.result.ApiError
import com.valrino.data.match.model.response.IncidentResponse
import com.valrino.data.match.model.response.MatchInfoResponse
import com.valrino.data.match.model.response.StatisticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MatchDetailApi {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * in the base URL.
     */
    @GET("/hub/matchCenter/getMatchDetail")
    suspend fun getMatchDetail(
        @Query("uuid") uuid: String
    ): Result2<ApiError, MatchInfoResponse>

    @GET("/hub/matchCenter/getStatistic")
    suspend fun getStatistic(
        @Query("uuid") uuid: String
    ): Result2<ApiError, StatisticsResponse>

    @GET("/hub/matchCenter/getIncident")
    suspend fun getIncident(
        @Query("uuid") uuid: String
    ): Result2<ApiError, IncidentResponse>
}
