package com.valrino.feature.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrino.data.user.repository.UserInfoRepository
import com.norbevex.common.model.State
import com.valrino.core.model.AppConfig
import com.valrino.domain.config.usecase.GetLoginUrlUseCase
import com.valrino.domain.user.usecase.GetCodeUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.VerifyCodeUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.state.CodeDetails

/**
 * Account screen view model
 *
 * @property config App config
 * @property userStore User store
 * @property requestCodeUseCase Request auth code use case
 * @property appConfigUseCase App configs use case
 * @property syncUserUseCase Get user data from backend and update local store use case
 * @property userStateUseCase Get users logged in status use case
 */
internal class AccountViewModel2(
    internal val config: AppConfig,
    internal val userStore: UserInfoRepository,
    internal val requestCodeUseCase: GetCodeUseCase,
    internal val appConfigUseCase: GetLoginUrlUseCase,
    internal val syncUserUseCase: GetProfileUseCase,
    internal val userStateUseCase: VerifyCodeUseCase
) : ViewModel() {

    /**
     * Starts with no state until the first load begins.
     */
    internal val stateFlow = MutableStateFlow<State<CodeDetails>>(State.Loading(null))
    internal val state = stateFlow.asStateFlow()

    /**
     * Shared with the poll loop, which checks it on another coroutine, hence atomic.
     */
    internal val stopped = AtomicBoolean(false)

    init {

        // Mobile loads a login link and never polls; other devices request a code and start
        // polling.
        if (config.isMobile()) {
            viewModelScope.launch { loadLoginUrl() }
        } else {
            viewModelScope.launch { requestCode() }
        }
    }
}
