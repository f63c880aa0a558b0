package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.compose.ui.platform.K_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.I
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.core.model.AppConfig
import com.valrino.data.user.model.request.NoticeRequest
import com.valrino.domain.user.usecase.GetUserDataUseCase
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import uistate.ErrorMessage
import uistate.FollowSettingsState
import uistate.FollowToggleAll
import uistate.FollowToggleOne
import uistate.FollowToggleThree
import uistate.FollowToggleTwo

class SettingsViewModel(
    application: Application,
    private val config: AppConfig,
    private val noticeUseCase: CrabRepositoryProvider,
    private val settingUseCase: GetUserDataUseCase
) : AndroidViewModel(application) {

    private val stateFlow: MutableStateFlow<State<FollowSettingsState>> = K_2.p()

    val state = stateFlow.asStateFlow()

    private val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The settings are loaded once, when the view model is created, and a failure leaves the
        // state as an error.
        viewModelScope.launch {
            when (val follow = settingUseCase(config)) {
                is Success -> follow.value.setting.let { setting ->
                    FollowSettingsState(
                        FollowToggleAll(::onToggleAll, enabled = setting.all),
                        FollowToggleOne(::onToggleStart, enabled = setting.matchStart),
                        FollowToggleTwo(::onToggleResult, enabled = setting.matchResult),
                        FollowToggleThree(::onToggleSummery, enabled = setting.matchSummery),
                    )
                }.let { settingsState ->
                    stateFlow.value = settingsState.toSuccess()
                }

                is Failure -> {
                    stateFlow.value = follow.value.toError()
                }
            }
        }
    }

    /**
     * The toggle callbacks do nothing, so changes reach the server only through submitSettings.
     */
    private fun onToggleAll(value: Boolean) {
    }

    private fun onToggleStart(value: Boolean) {
    }

    private fun onToggleResult(value: Boolean) {
    }

    private fun onToggleSummery(value: Boolean) {
    }


    fun submitSettings(state: FollowSettingsState) {
        viewModelScope.launch {

            // "all" is on only when every single toggle is on
            val all = listOf(
                state.start.enabled,
                state.result.enabled,
                state.summary.enabled
            ).all { it }

            val newState = state.copy(
                all = state.all.copy(enabled = all)
            )
            // The state is updated before the submit, so the screen shows the new toggles even if
            // the request fails.
            stateFlow.value = newState.toSuccess()

            // When every toggle is on, a request built with its defaults is sent, not the three
            // flags.
            val noticeRequest = when (all) {
                true -> NoticeRequest()
                false -> {
                    NoticeRequest(
                        newState.start.enabled,
                        newState.result.enabled,
                        newState.summary.enabled
                    )
                }
            }

            when (val sub = noticeUseCase.getNoticeRepository().submitNotice(noticeRequest)) {
                is Success -> {
                    // Success is reported through the same ErrorMessage channel that carries
                    // errors.
                    eventChannel.trySend(ErrorMessage(I.y(this@SettingsViewModel, 2131886564)))
                }

                is Failure -> {
                    // The failure is turned into a message using the application context, so the
                    // text can be localized.
                    val error = z_2.f(sub.value, getApplication<Application>())
                    eventChannel.trySend(ErrorMessage(error.error))
                };
            }
        }
    }

}
