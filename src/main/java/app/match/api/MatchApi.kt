/*
 * Declares Retrofit suspend endpoints for match lists, single matches, live status, reminders and
 * stats, each returning Result2 with ApiError as its error type. These paths have no leading
 * slash, so Retrofit resolves them under the base URL's path.
 */
package app.match.api

import app.network.response.Result2
import app.network.result.ApiError
import com.valrino.core.model.Match
import com.valrino.core.model.NetworkResponse
import com.valrino.core.model.request.StatRequest
import com.valrino.data.match.model.response.LiveStatusResponse
import com.valrino.data.match.model.response.MatchResponse
import com.valrino.data.match.model.response.UpdateRemindResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MatchApi {

    @GET("v1/sport/sport/get_match_list_data_app")
    suspend fun getMatchList(): Result2<ApiError, List<Match>>

    @GET("v1/sport/sport/get_today_match_data")
    suspend fun getTodayMatches(
        @Query("uuid") uuid: String
    ): Result2<ApiError, List<Match>>

    /**
     * Unlike the other list calls, this returns Match.MatchDetail items for one date string.
     */
    @GET("v1/sport/sport/get_match_list_data")
    suspend fun getMatchListByDate(
        @Query("date") date: String
    ): Result2<ApiError, List<Match.MatchDetail>>

    /**
     * The v2 endpoint wraps its body in NetworkResponse.
     */
    @GET("v2/match/match/get_match_with_uuid")
    suspend fun getMatchByUuid(
        @Query("uuid") uuid: String
    ): Result2<ApiError, NetworkResponse<MatchResponse>>

    @GET("v1/sport/sport/get_match_live_status")
    suspend fun getMatchLiveStatus(
        @Query("uuid") uuid: String,
    ): Result2<ApiError, LiveStatusResponse>

    /**
     * The match id travels as a query parameter, and these POSTs send no body.
     */
    @POST("v1/sport/sport/remind_match")
    suspend fun remindMatch(@Query("match_id") matchId: Int): Result2<ApiError, UpdateRemindResponse>

    @POST("v1/sport/sport/unremind_match")
    suspend fun unremindMatch(@Query("match_id") matchId: Int): Result2<ApiError, UpdateRemindResponse>

    /**
     * The full target comes from url at call time, and body is encoded by the converter Retrofit
     * was built with.
     */
    @POST
    suspend fun postStat(
        @Url url: String,
        @Body body: StatRequest
    ): Result2<ApiError, Unit>
}
