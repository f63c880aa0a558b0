/*
 * Splash screen view model that requests the remote config as soon as it is created and exposes
 * the outcome as one State stream. A file download can later be streamed into the same state.
 * Every write goes through one MutableStateFlow and merges into the current SplashUiState, or a
 * default one, so config fields and download progress sit side by side.
 */
package com.valrino.feature.splash.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.I
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.R.string
import com.valrino.core.model.AppConfig
import com.valrino.domain.config.model.Download
import com.valrino.domain.config.usecase.DownloadFileUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.config.usecase.downloadFileFlow
import com.valrino.feature.splash.model.SplashUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success

class SplashViewModel(
    config: AppConfig,
    application: Application,
    private val downloader: DownloadFileUseCase,
    private val fetchConfigUseCase: GetConfigUseCase
) : AndroidViewModel(application) {

    // Loading text built once from the app version and the upper-cased store name
    private val loadingMessage: String =
        I.z(this, string.loading, config.versionName, config.store.uppercase())

    /**
     * Starts as Loading so the first collector sees the loading text before the config request
     * returns.
     */
    private val _uiState = MutableStateFlow<State<SplashUiState>>(
        State.Loading(loadingMessage)
    )
    val uiState = _uiState.asStateFlow()

    var currentUrl = ""

    init {
        loadConfig()
    }

    /**
     * Falls back to a fresh SplashUiState when the current State has no data, for example while
     * loading or after a failure.
     */
    private fun SplashUiState?.withDefaultState() = this ?: SplashUiState()

    fun loadConfig() {
        // Going back to Loading first means a retry after a Failure shows the loading message
        // again.
        _uiState.value = State.Loading(loadingMessage)
        viewModelScope.launch {
            when(val response = fetchConfigUseCase.getConfig()) {
                is Success -> {
                    with(response.data) {
                        _uiState.update{
                            // Only event and update are replaced, so any download progress already
                            // in the state is kept.
                            it.data.withDefaultState()
                                .copy(
                                    event = event,
                                    update = update
                                ).toSuccess()
                        }
                    }
                }

                is Failure -> _uiState.value = response.error.toError()
            }
        }
    }

    fun startDownload(url: String) {
        viewModelScope.launch {
            // Reset the download progress of the current state, if any
            _uiState.value.data?.let {
                // When the current state has no data, nothing is reset here and the first emission
                // builds a default state instead.
                _uiState.update { _ -> it.copy(download = Download()).toSuccess() }
            }
            downloader.downloadFileFlow(url)
                .catch {
                    _uiState.update { uiState ->
                        uiState.data.withDefaultState()
                            .copy(download = Download(error = it)).toSuccess()
                    }
                }
                .collect { flow ->
                    _uiState.update { uiState ->
                        uiState.data.withDefaultState()
                            .copy(download = flow).toSuccess()
                    }
                }
        }
    }
}
