package com.valrino.feature.chat.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.chat.state.UsernameState

import com.valrino.core.model.chat.ChatConfig
import com.valrino.domain.user.usecase.UpdateUserNameUseCase
import com.valrino.domain.user.usecase.UsernameSearchFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

class UserNameViewModel(
    application: Application,
    usernameSearchFlow: UsernameSearchFlow,
    val chatConfig: ChatConfig,
    val updateUserNameUseCase: UpdateUserNameUseCase,
) : AndroidViewModel(application) {
    /**
     * Only this view model writes mutableUiState; everything else reads the read-only uiState
     * view.
     */
    val mutableUiState = MutableStateFlow(UsernameState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Search input starts empty and is fed into the username search flow.
     */
    val userNameQuery = MutableStateFlow("")

    init {
        // The flow is collected in viewModelScope, so it runs for the view model's whole life and
        // is cancelled when the view model is cleared.
        usernameSearchFlow.invoke(::isCurrentUsername, userNameQuery, ::updateUserName).launchIn(viewModelScope)
    }

}
