/*
 * Holds the user's login flag as a read-only state flow, filled once by loadLoginStatus launched
 * at construction.
 */
package com.valrino.feature.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model for the user's login status
 *
 * @property loginStatusUseCase Login status use case
 */
internal class LoginStatusViewModel(
    internal val loginStatusUseCase: GetLoginStatusUseCase,
) : ViewModel() {

    /**
     * Null means the status has not loaded yet; it is writable only within the module.
     */
    internal val loginStatusFlow = MutableStateFlow<Boolean?>(null)
    val loginStatus = loginStatusFlow.asStateFlow()

    init {
        viewModelScope.launch {
            loadLoginStatus()
        }
    }
}
