/*
 * Links the remote config source to the local DataStore. A successful config fetch saves its
 * appConfig, and the advertising ID lookup saves the ID it gets. Preference reads and file
 * downloads pass straight through to the data sources.
 */
package com.valrino.data.config.repository

import androidx.datastore.preferences.core.edit
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.local.saveAdid
import com.valrino.data.config.local.saveConfig
import com.valrino.data.config.model.ConfigPreferencesDTO
import com.valrino.data.config.model.Download
import com.valrino.data.config.model.response.ConfigDTO
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.network.result.ApiError
import kotlinx.coroutines.flow.Flow
import result.Result
import result.Success

class ConfigRepository(
    private val remoteDataSource: ConfigRemoteDataSource,
    private val localDataSource: ConfigLocalDataSource,
) {

    /**
     * Only a Success is written to the store. Either result is returned to the caller as received.
     */
    suspend fun fetchAndStoreConfig(): Result<ApiError, ConfigDTO> {
        val result = remoteDataSource.getConfig()
        if (result is Success) {
            localDataSource.dataStore.edit { it.saveConfig(result.value.appConfig) }
        }
        return result
    }

    /** The stored config preferences (afcn, adid, login URL, multi-language), one value per change. */
    fun getPreference(): Flow<ConfigPreferencesDTO> = localDataSource.configFlow

    /** The file at [url] with its length, as downloadFileFlow copies it. */
    suspend fun downloadFile(url: String): Download = remoteDataSource.getDownload(url)

    @JvmName("fetchAdvertisingId")
    suspend fun fetchAdvertisingId(): kotlin.Result<String> {
        // runCatching turns a throw from the Play services lookup or from the DataStore write into
        // a failed Result. If the lookup throws, nothing is saved.
        return runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(remoteDataSource.context)
            // A null ID is saved and returned as an empty string.
            val adId = adInfo.id ?: ""
            localDataSource.dataStore.edit { it.saveAdid(adId) }
            adId
        }
    }
}
