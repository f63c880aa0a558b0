package com.valrino.feature.splash

import android.app.Application
import com.valrino.config.di.ConfigModule
import com.valrino.data.config.repository.configRepository
import com.valrino.domain.config.usecase.DownloadFileUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.feature.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers

/** The splash view model as SwitchingProvider builds it, on a config repository with an empty store. */
fun splashViewModel(app: Application): SplashViewModel {
    val repository = configRepository(app)
    val appConfig = ConfigModule.provideAppConfig()
    // DownloadFileUseCase runs on the real Dispatchers.IO, so its work is not driven by any test
    // clock.
    return SplashViewModel(appConfig, app, DownloadFileUseCase(null, repository, Dispatchers.IO), GetConfigUseCase(repository))
}
