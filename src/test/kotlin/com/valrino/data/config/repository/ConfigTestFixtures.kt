/*
 * Supplies the config tests with a ConfigRepository assembled from real parts. The parts are a
 * Retrofit ConfigApi using the app's Moshi and result call adapter, and the holder's DataStore.
 * The store is cleared synchronously before the repository is returned.
 */
package com.valrino.data.config.repository

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.network.result.CallAdapterFactory
import com.valrino.config.di.ConfigModule
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The config repository as AppContainer.provideConfigRepository builds it, on AppConfig's base URL, with an emptied store. */
fun configRepository(app: Application): ConfigRepository {
    // Read once and used both for the base URL and by the remote data source, so both work from
    // the same config.
    val appConfig = ConfigModule.provideAppConfig()
    val api = Retrofit.Builder()
        .baseUrl(appConfig.baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
        .create(ConfigApi::class.java)
    val local = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(app))
    // runBlocking makes the clear finish before the repository is returned, so the first read sees
    // an empty store.
    runBlocking { local.dataStore.edit { it.clear() } }
    return ConfigRepository(ConfigRemoteDataSource(app, api, appConfig), local)
}
