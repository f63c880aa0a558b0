/*
 * Owns the main screen state as a MutableStateFlow starting from the default MainUiState, and
 * exposes it read-only as uiState. On construction it launches collectPreferences in
 * viewModelScope, which runs until the view model is cleared.
 */
package com.norbevex.sport.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valrino.core.model.AppConfig
import com.valrino.core.model.Event
import com.valrino.domain.user.usecase.UserAvatarProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    preferences: UserAvatarProvider,
    appConfig: AppConfig,
    application: Application,
    val event: Event?,
) : AndroidViewModel(application) {

    /**
     * The collectPreferences extension writes to this flow; readers use uiState.
     */
    val mutableUiState = MutableStateFlow(MainUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            collectPreferences(preferences, appConfig)
        }
    }

}
