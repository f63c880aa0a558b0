/*
 * Exposes a read-only StateFlow over a mutable FollowUiState and a buffered Channel of
 * DetailsUiEvent as a one-shot event flow. It also holds a following flag and four injected use
 * cases, all with internal visibility so that code in the same module can update them.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetSportsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.FollowUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FollowViewModel(
    internal val teamsUseCase: GetSportsUseCase,
    internal val referralCodeUseCase: GetReferralCodeUseCase,
    internal val verificationCodeUseCase: GetVerificationCodeUseCase,
    internal val loginStatusUseCase: GetLoginStatusUseCase,
    application: Application
) : AndroidViewModel(application) {

    internal val followState = MutableStateFlow(FollowUiState())
    val uiState: StateFlow<FollowUiState> = followState.asStateFlow()

    internal var isFollowing = false

    /**
     * A BUFFERED channel holds a default-sized buffer, so send suspends only once it fills.
     * Because receiveAsFlow hands each event to just one collector, events are consumed rather
     * than replayed.
     */
    internal val eventChannel = Channel<DetailsUiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

}
