/*
 * Holds the state of the invite-count screen. Each time the avatar provider's user flow emits a
 * different user, it fetches user data and publishes the referral count together with that user's
 * id. Each fetch moves the state from loading to success or error. One-off messages go out through
 * a buffered channel that is read as a flow. onRefresh repeats the fetch for the last user seen.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.user.model.User
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.UserAvatarProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import app.ui.state.ErrorMessage
import app.ui.state.ReferralState as ReferralCountState
import com.valrino.feature.account.R

class ReferralViewModel(
    application: Application,
    val config: AppConfig,
    userAvatarProvider: UserAvatarProvider,
    private val userUseCase: GetUserDataUseCase
) : AndroidViewModel(application) {

    private val stateFlow: MutableStateFlow<State<ReferralCountState>> = MutableStateFlow(State.Loading())

    val state = stateFlow.asStateFlow()

    internal val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Id of the last loaded user. It is empty before any load or when that user had no id, and it
     * is stored beside the count in the success state.
     */
    private var userId = ""

    /** The user whose invite count was last loaded, for a refresh. */
    private var lastUser: User? = null

    init {

        // Equal users in a row are dropped, so the same user does not trigger a second fetch. On
        // an upstream error, the catch sends a connection message and the flow ends, so later
        // users are no longer observed.
        userAvatarProvider.createLoader().distinctUntilChanged()
            .catch {
                eventChannel.send(ErrorMessage(application.getString(R.string.error_connection)))
            }
            .onEach { loadInfo(it) }.launchIn(viewModelScope)
    }

    private fun loadInfo(user: User) {
        lastUser = user
        userId = user.userId ?: ""
        viewModelScope.launch {
            // The fetch takes only the config; the user supplies nothing but the id placed next to
            // the count.
            when (val userUseCaseResult = userUseCase(config)) {
                is Success -> {
                    val referralCount = userUseCaseResult.value.referralCount
                    stateFlow.value = ReferralCountState(referralCount, userId).toSuccess()
                }

                is Failure -> stateFlow.value = userUseCaseResult.error.toError()
            }
        }
    }

    /** Loads the invite count again for the last user; the state shows loading meanwhile. */
    fun onRefresh() {
        val user = lastUser ?: return
        stateFlow.value = State.Loading()
        loadInfo(user)
    }

    /** The referral link was copied to the clipboard: tells the user. */
    fun onReferralCopyClick() {
        eventChannel.trySend(ErrorMessage(getApplication<Application>().getString(R.string.referral_copied)))
    }
}
