package com.valrino.data.video.remote

import app.network.result.ApiError
import com.valrino.data.video.model.VideoResponse
import result.Result
import retrofit2.http.GET

/**
 * Unlike the other APIs shown, returns VideoResponse bare; errors still arrive as ApiError.
 */
interface VideoApi {

    /**
     * The video groups come back directly, without the NetworkResponse envelope.
     */
    @GET("v1/sport/sport/get_video_data")
    suspend fun getVideos(): Result<ApiError, VideoResponse>
}
