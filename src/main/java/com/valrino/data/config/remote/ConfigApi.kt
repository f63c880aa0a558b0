/*
 * Retrofit endpoints for the update config, keyed in the path by version name, device type and
 * store, and for streaming a file from any URL.
 */
package com.valrino.data.config.remote

import com.valrino.data.config.model.response.ConfigDTO
import app.network.result.ApiError
import okhttp3.ResponseBody
import result.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ConfigApi {
  @GET("v1/sport/sport/get_update_config/v/{versionName}/devicetype/{deviceType}/store/{store}")
  suspend fun getUpdateConfig(
    @Path("versionName") versionName: String,
    @Path("deviceType") deviceType: String,
    @Path("store") store: String,
  ): Result<ApiError, List<ConfigDTO>>

  @GET
  @Streaming
  suspend fun downloadFile(@Url url: String): ResponseBody
}
