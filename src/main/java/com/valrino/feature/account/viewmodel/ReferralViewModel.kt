package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.compose.ui.platform.K_2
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
import kotlinx.coroutines.flow.m_2
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import uistate.ErrorMessage
import uistate.ReferralCountState

class ReferralViewModel(
    application: Application,
    val config: AppConfig,
    userAvatarProvider: UserAvatarProvider,
    private val userUseCase: GetUserDataUseCase
) : AndroidViewModel(application) {

    private val stateFlow: MutableStateFlow<State<ReferralCountState>> = K_2.p()

    val state = stateFlow.asStateFlow()

    /**
     * The buffered channel lets errors be sent before the screen starts collecting, and each event
     * is received by only one collector.
     */
    private val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    private var userId = ""

    init {

        // A failure in the user stream sends one connection error event, and after it no more
        // users are collected.
        m_2.j(userAvatarProvider.createLoader())
            .catch {
                eventChannel.send(ErrorMessage(application.stringResourceProvider.connectionError()))
            }
            .collectLatestAndLaunchIn(viewModelScope) { loadInfo(it) }
    }

    private fun loadInfo(user: User) {
        // A user without an id is stored as an empty string, and that empty id is still placed in
        // the success state.
        userId = user.userId ?: ""
        // Each emitted user launches its own request, and the last request to finish writes the
        // state.
        viewModelScope.launch {
            when (val userUseCaseResult = userUseCase(config)) {
                is Success -> {
                    val referralCount = userUseCaseResult.value.referralCount
                    stateFlow.value = ReferralCountState(referralCount, userId).toSuccess()
                }

                is Failure -> stateFlow.value = userUseCaseResult.value.toError()
            }
        }
    }
}
