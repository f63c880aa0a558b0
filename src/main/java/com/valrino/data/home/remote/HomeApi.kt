package com.valrino.data.home.remote

import app.network.result.ApiError
import com.valrino.core.model.HomeDataResponse
import com.valrino.core.model.NetworkResponse
import result.Result
import retrofit2.http.GET

/**
 * Failures arrive as the ApiError side of the Result, not as thrown exceptions.
 */
interface HomeApi {

    /**
     * Home sections in server order, each read by its type.
     */
    @GET("v2/home/home/get_home_data")
    suspend fun getAttributes(): Result<ApiError, NetworkResponse<List<HomeDataResponse>>>
}
