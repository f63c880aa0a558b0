package com.valrino.feature.splash

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.network.result.CallAdapterFactory
import com.valrino.config.di.ConfigModule
import com.valrino.data.config.local.ConfigLocalDataSource
import com.valrino.data.config.remote.ConfigApi
import com.valrino.data.config.remote.ConfigRemoteDataSource
import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.usecase.DownloadFileUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.feature.splash.viewmodel.SplashViewModel
import configstore.ConfigDataStoreHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The splash view model as SwitchingProvider builds it, on a config repository with an empty store. */
fun splashViewModel(app: Application): SplashViewModel {
    val appConfig = ConfigModule.provideAppConfig()
    val api = Retrofit.Builder()
        .baseUrl(appConfig.baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(ConfigModule.provideMoshi()))
        .addCallAdapterFactory(CallAdapterFactory())
        .build()
        .create(ConfigApi::class.java)
    val local = ConfigLocalDataSource(ConfigDataStoreHolder.getDataStore(app))
    runBlocking { local.dataStore.edit { it.clear() } }
    val repository = ConfigRepository(ConfigRemoteDataSource(app, api, appConfig), local)
    return SplashViewModel(appConfig, app, DownloadFileUseCase(null, repository, Dispatchers.IO), GetConfigUseCase(repository))
}
