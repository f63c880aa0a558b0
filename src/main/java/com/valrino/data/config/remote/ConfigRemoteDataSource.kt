/*
 * Fetches the update config through ConfigApi, using the version, device type and store from
 * AppConfig, and loads downloaded files fully into memory. The public context is the one
 * ConfigRepository uses for the advertising ID lookup.
 */
package com.valrino.data.config.remote

import android.content.Context
import com.valrino.core.model.AppConfig
import com.valrino.data.config.model.Download
import com.valrino.data.config.model.response.ConfigDTO
import app.network.result.ApiError
import result.Failure
import result.Result
import result.Success

class ConfigRemoteDataSource(
    val context: Context,
    private val api: ConfigApi,
    private val appConfig: AppConfig,
) {
    suspend fun getConfig(): Result<ApiError, ConfigDTO> {
        // A Failure passes through unchanged. A Success with an empty list makes first() throw.
        return when (val response = api.getUpdateConfig(
                versionName = appConfig.versionName,
                deviceType = appConfig.deviceType,
                store = appConfig.store
            )) {
            // The endpoint answers with a list; only its first entry is used.
            is Success -> Success(response.value.first())
            is Failure -> response
        }
    }

    suspend fun getDownload(url: String): Download {
        val responseBody = api.downloadFile(url)
        // The whole body is read here, so the returned stream is served from memory rather than
        // the connection.
        val bytes = responseBody.source().readByteArray()
        // OkHttp reports -1 for contentLength when the length is unknown.
        return Download(
            byteStream = bytes.inputStream(),
            contentLength = responseBody.contentLength()
        )
    }
}
