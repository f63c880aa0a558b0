/*
 * Builds the account screen state for a signed-in user. An avatar-loader flow started in init
 * drives it: a session with a token triggers loadAccount, which fetches profile, user data and
 * config in that order and merges them into state, while an empty token sends LoginRequired.
 * Failures are reported twice, as a one-off ErrorMessage on the events channel and as the error
 * State. Events go out through a buffered channel read through eventsFlow, separate from the state
 * flow.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.user.usecase.ClearUserDataUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import kotlinx.collections.immutable.toImmutableList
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
import result.Failure
import result.Success
import app.ui.state.AccountUiState
import app.ui.state.ErrorMessage
import app.ui.state.UiEvent as Event
import app.ui.state.LoginRequired
import app.ui.state.MenuItem
import app.ui.state.MenuPosition
import app.ui.state.UserNameFieldState

class AccountViewModel(
    application : Application,
    private val appConfig : AppConfig,
    val logout : ClearUserDataUseCase,
    userAvatarProvider : UserAvatarProvider,
    private val configUseCase : GetConfigUseCase,
    private val profileUseCase : GetProfileUseCase,
    private val userDataUseCase : GetUserDataUseCase,
) : AndroidViewModel(application) {

    /**
     * Starts as Loading and changes only when accountLoader finishes, since it is private and
     * nothing else here writes it.
     */
    private val mutableState : MutableStateFlow<State<AccountUiState>> = MutableStateFlow(State.Loading())
    val state = mutableState.asStateFlow()

    /**
     * trySend never suspends, so once the buffer is full later events are not delivered;
     * receiveAsFlow hands each event to a single collector.
     */
    internal val events : Channel<Event> =
        Channel(Channel.BUFFERED)
    val eventsFlow = events.receiveAsFlow()

    /** Whether the stored session has a token; null until the session is first read. */
    val signedIn = MutableStateFlow<Boolean?>(null)


    init {
        // distinctUntilChanged skips equal back-to-back sessions so the account is not reloaded
        // twice; catch ends collection, so after an error no later session change is seen.
        userAvatarProvider.createLoader().distinctUntilChanged()
            .catch {
                events.trySend(ErrorMessage(it.message.toString()))
            }
            .onEach {
                // Set before any loading, so signedIn shows the latest session even if the account
                // load later fails.
                signedIn.value = it.jwt.isNotEmpty()
                if (it.jwt.isNotEmpty()) {
                    loadAccount()
                }
                else events.trySend(LoginRequired)

            }
            .launchIn(viewModelScope)
    }


    /**
     * Each call launches its own coroutine; overlapping calls run concurrently and whichever
     * finishes last decides the state.
     */
    fun loadAccount() {
        viewModelScope.launch {
            accountLoader()
        }
    }

    // Loads profile, user data and config in turn; the first failure is reported and stored as the error state.
    private suspend fun accountLoader() {
        // A failure skips the later steps: if the profile succeeds but user data fails, that data
        // Failure is passed on and getConfig is never called.
        val profileAndData = when (val profileResult = profileUseCase.getProfile()) {
            is Success -> when (val dataResult = userDataUseCase(appConfig)) {
                is Success -> Success(Pair(profileResult.data, dataResult.data))
                is Failure -> dataResult
            }
            is Failure -> profileResult
        }
        val accountResult = when (profileAndData) {
            is Success -> {
                val (profile, data) = profileAndData.data
                when (val configResult = configUseCase.getConfig()) {
                    is Success -> Success(Triple(profile, data, configResult.data))
                    is Failure -> configResult
                }
            }
            is Failure -> profileAndData
        }
        when (accountResult) {
            is Success -> {
                val (profile, data, config) = accountResult.data
                // Starting from the current data keeps fields not set here; a missing picture
                // becomes an empty string and null followedTeams an empty list.
                mutableState.update { current ->
                    (current.data ?: AccountUiState()).copy(
                        update = config.update,
                        picture = profile.picture ?: "",
                        userName = UserNameFieldState(profile.username),
                        maxFollowCount = config.maxFollowCount,
                        currentAppVersion = appConfig.versionName,
                        socials = config.socials,
                        mobile = UserNameFieldState(profile.mobile),
                        followedTeams = (data.followedTeams ?: emptyList()).toImmutableList(),
                        topMenu = MenuItem.entries.filter { it.position == MenuPosition.TOP }.toImmutableList(),
                        bottomMenu = MenuItem.entries.filter { it.position == MenuPosition.BOTTOM }.toImmutableList(),
                    ).toSuccess()
                }
            }
            is Failure -> {
                val error = accountResult.error
                events.trySend(ErrorMessage(error.toText(getApplication<Application>())))
                // The error State is built only from the error, so it replaces the previous
                // content.
                mutableState.value = error.toError()
            }
        }
    }
}
