/*
 * Holds the username form state and runs the username search flow, whose results land in the UI
 * state. The flow receives userNameQuery and two callbacks: one tells whether a name equals the
 * chat's current username, and one copies each check result into mutableUiState.
 */
package com.valrino.feature.chat.viewmodel

import android.app.Application

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.chat.state.UsernameState

import com.valrino.core.model.chat.ChatConfig
import com.valrino.domain.user.model.UserNameState
import com.valrino.domain.user.usecase.UpdateUserNameUseCase
import com.valrino.domain.user.usecase.UsernameSearchFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class UserNameViewModel(
    application: Application,
    usernameSearchFlow: UsernameSearchFlow,
    val chatConfig: ChatConfig,
    val updateUserNameUseCase: UpdateUserNameUseCase,
) : AndroidViewModel(application) {
    val mutableUiState = MutableStateFlow(UsernameState("", false, false, false, false, TextFieldValue()))
    val uiState = mutableUiState.asStateFlow()
    val userNameQuery = MutableStateFlow("")

    init {
        // The collection is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        usernameSearchFlow.invoke(::isCurrentUsername, userNameQuery, ::updateUserName).launchIn(viewModelScope)
    }

    /** Whether [name] is the username the chat already has. */
    fun isCurrentUsername(name: String): Boolean = chatConfig.username == name

    /** Shows the check of the typed username: the server's error or the rule's description. */
    fun updateUserName(state: UserNameState) {
        // Only reason, isError and validating change here; the field, saving and isSaved keep
        // their values.
        mutableUiState.update {
            it.copy(
                reason = state.httpError?.toString() ?: state.description,
                isError = state.isError,
                validating = state.validating,
            )
        }
    }

}
