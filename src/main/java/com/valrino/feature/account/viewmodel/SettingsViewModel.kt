/*
 * Loads the user's follow-notification settings into a state with four switches and sends every
 * change to the server. The init fetch builds that state with each switch wired to its toggle
 * handler, or sets an error state on failure. A toggle copies the loaded state with its own switch
 * changed and passes it to submitSettings. submitSettings derives the select-all switch, publishes
 * the new state at once, then posts the notice request and reports the outcome as a message event.
 * Toggles made before a successful load are ignored.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valrino.data.user.repository.UserInfoRepository
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.core.model.AppConfig
import com.valrino.data.user.model.request.NoticeRequest
import com.valrino.domain.user.usecase.GetUserDataUseCase
import androidx.work.I
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import app.ui.state.ErrorMessage
import app.ui.state.FollowSettingsState
import app.ui.state.SelectAllItem as FollowToggleAll
import app.ui.state.FollowToggleOne
import app.ui.state.FollowToggleThree
import app.ui.state.FollowToggleTwo

class SettingsViewModel(
    application: Application,
    private val config: AppConfig,
    private val noticeUseCase: CrabRepositoryProvider,
    private val settingUseCase: GetUserDataUseCase
) : AndroidViewModel(application) {

    private val stateFlow: MutableStateFlow<State<FollowSettingsState>> = MutableStateFlow(State.Loading())

    val state = stateFlow.asStateFlow()

    /**
     * Messages sent while nothing collects wait in the buffer, and each one reaches a single
     * collector of eventFlow.
     */
    private val eventChannel = Channel<ErrorMessage>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Each switch holds its handler as a function reference, so a click calls back into
            // this view model with the new value.
            when (val follow = settingUseCase(config)) {
                is Success -> follow.value.setting.let { setting ->
                    FollowSettingsState(
                        FollowToggleAll(onClick = ::onToggleAll, checked = setting.all),
                        FollowToggleOne(onClick = ::onToggleStart, checked = setting.matchStart),
                        FollowToggleTwo(onClick = ::onToggleResult, checked = setting.matchResult),
                        FollowToggleThree(onClick = ::onToggleSummery, checked = setting.matchSummery),
                    )
                }.let { settingsState ->
                    stateFlow.value = settingsState.toSuccess()
                }

                is Failure -> {
                    stateFlow.value = follow.error.toError()
                }
            }
        }
    }

    /**
     * Each toggle submits the loaded settings with its switch (all three for select-all) set to
     * [value]; before the settings load a toggle does nothing.
     */
    private fun onToggleAll(value: Boolean) {
        val state = stateFlow.value.data ?: return
        // Select-all sets only the three single switches; submitSettings then recomputes the
        // select-all switch from them, so it ends up equal to value.
        submitSettings(state.copy(start = state.start.copy(checked = value), result = state.result.copy(checked = value), summary = state.summary.copy(checked = value)))
    }

    private fun onToggleStart(value: Boolean) {
        stateFlow.value.data?.let { submitSettings(it.copy(start = it.start.copy(checked = value))) }
    }

    private fun onToggleResult(value: Boolean) {
        stateFlow.value.data?.let { submitSettings(it.copy(result = it.result.copy(checked = value))) }
    }

    private fun onToggleSummery(value: Boolean) {
        stateFlow.value.data?.let { submitSettings(it.copy(summary = it.summary.copy(checked = value))) }
    }


    fun submitSettings(state: FollowSettingsState) {
        viewModelScope.launch {

            // "all" is on only when every single toggle is on
            val all = listOf(
                state.start.checked,
                state.result.checked,
                state.summary.checked
            ).all { it }

            val newState = state.copy(
                all = state.all.copy(checked = all)
            )
            // The state is published before the request is sent, so the switches show their new
            // values while the request runs.
            stateFlow.value = newState.toSuccess()

            // For example, with start and result on, switching summary on gives all true and a
            // request built with no arguments; if any switch is off, the three flags are sent.
            val noticeRequest = when (all) {
                true -> NoticeRequest()
                false -> {
                    NoticeRequest(
                        newState.start.checked,
                        newState.result.checked,
                        newState.summary.checked
                    )
                }
            }

            when (val sub = (noticeUseCase.target as UserInfoRepository).remoteDataSource.api.setUserNotice(noticeRequest)) {
                is Success -> {
                    eventChannel.trySend(ErrorMessage(I.y(this@SettingsViewModel, 2131886564)))
                }

                is Failure -> {
                    // On failure, only the error text is sent; the state published above is left
                    // as it is.
                    val error = sub.error.toText(getApplication<Application>())
                    eventChannel.trySend(ErrorMessage(error))
                };
            }
        }
    }

}
