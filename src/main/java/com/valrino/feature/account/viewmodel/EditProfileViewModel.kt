/*
 * Holds the editable profile screen state and checks usernames as they are typed. Each distinct
 * avatar-loader emission, and each refreshData call, runs a ProfileLoader against this view model.
 * Typed text in userNameInput goes to usernameSearchFlow, together with a predicate matching the
 * stored userName and updateUserName as the result callback. Every state write here goes through
 * mutableState.update and starts from defaultIfNull, so a still-loading state is replaced by a
 * blank ProfileUiState.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.user.usecase.CheckProfileUpdateUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.UpdateProfileUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.domain.user.usecase.UsernameSearchFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.state.ErrorMessage
import app.ui.state.UiEvent as Event
import app.ui.state.MediaState
import app.ui.state.ProfileUiState
import app.ui.state.UserNameFieldState
import com.valrino.domain.user.model.UserNameState

class EditProfileViewModel(
    application : Application,
    usernameSearchFlow : UsernameSearchFlow,
    internal val appConfig : AppConfig,
    userAvatarProvider : UserAvatarProvider,
    internal val updateProfileUseCase : UpdateProfileUseCase,
    internal val userNameUseCase : CheckProfileUpdateUseCase,
    internal val profileUseCase : GetProfileUseCase,
    internal val configUseCase : GetUserDataUseCase,
) : AndroidViewModel(application) {

    internal val mutableState : MutableStateFlow<State<ProfileUiState>> = MutableStateFlow(State.Loading())
    val state = mutableState.asStateFlow()

    /**
     * Compared with each checked value by the usernameSearchFlow predicate.
     */
    internal var userName = ""
    internal val userNameInput : MutableStateFlow<String> = MutableStateFlow("")

    internal val events : Channel<Event> =
        Channel(Channel.BUFFERED)
    val eventsFlow = events.receiveAsFlow()

    init {
        userAvatarProvider.createLoader().distinctUntilChanged()
            .catch {
                // Unlike AccountViewModel this uses send, which suspends while the buffer is full
                // instead of dropping the event.
                events.send(ErrorMessage(it.message.toString()))
            }
            .onEach {
                ProfileLoader(this@EditProfileViewModel)()
            }
            .launchIn(viewModelScope)

        // The flow is launched once in init and runs as long as viewModelScope.
        usernameSearchFlow(
            { it == userName }, userNameInput, ::updateUserName
        ).launchIn(viewModelScope)
    }

    fun refreshData() {
        viewModelScope.launch {
            ProfileLoader(this@EditProfileViewModel)()
        }
    }

    /**
     * Switches back to the default photo mode and clears both the gallery and default selections,
     * leaving the other fields unchanged.
     */
    fun resetPhoto() {
        mutableState.update { state ->
            defaultIfNull(state.data).copy(
                selectionPhotoMode = MediaState.DEFAULT_PHOTO, selectedGalleryPhoto = null, selectedDefaultPhoto = null
            ).toSuccess()
        }
    }

    /**
     * Writes a username check into the name field: the server's error text for an HTTP failure,
     * otherwise the check's own description, and whether the check is still running.
     */
    private fun updateUserName(validation : UserNameState) {
        mutableState.update { state ->
            val current = defaultIfNull(state.data)
            // For example, an HTTP failure shows its localized text even when a description is
            // set; with no httpError the description is shown.
            val httpError = validation.httpError
            val userName = current.userName.copy(
                reason = httpError?.toText(getApplication()) ?: validation.description,
                isError = validation.isError
            )
            current.copy(isValidating = validation.validating, userName = userName).toSuccess()
        }
    }

    internal companion object {
        fun defaultIfNull(state : ProfileUiState?) : ProfileUiState {
            // Arguments are positional, so their order must match the ProfileUiState constructor;
            // used whenever the current state has no data yet.
            return state ?: ProfileUiState(
                "",
                false,
                false,
                UserNameFieldState(),
                UserNameFieldState(),
                persistentListOf(),
                MediaState.DEFAULT_PHOTO,
                null,
                null
            )
        }
    }
}
