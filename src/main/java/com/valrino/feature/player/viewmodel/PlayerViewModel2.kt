/*
 * Keeps all player screen state in one MutableStateFlow, written by the event handler and
 * coroutines and read back through uiState. On creation it sets Loading and launches initCoroutine
 * and the rating reminder. setVideoSource passes a request to the lazily built controller and
 * starts the stat loop once. retryAction launches retryCoroutine with the data present at call
 * time, and onCleared releases the controller.
 */
package com.valrino.feature.player.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.crab.domain.usecase.SendStatUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.match.usecase.MatchUseCase
import com.valrino.domain.rating.usecase.RatingUseCase
import com.valrino.domain.user.usecase.UserUseCase
import com.valrino.feature.player.model.PlayerDestination
import com.valrino.feature.player.state.AparatPlayerUiState
import com.google.android.gms.internal.atv_ads_framework.r0_2
import app.network.result.ApiError
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.PlaybackRequest
import playback.PlayerController
import app.player.PlayerWrapper
import player.PlayerUiState
import java.util.concurrent.atomic.AtomicInteger

internal class PlayerViewModel2(
    private val sessionRepository: r0_2,
    savedStateHandle: SavedStateHandle,
    private val matchRepository: MatchInfoUseCase,
    val sendStatUseCase: SendStatUseCase,
    val matchUseCase: MatchUseCase,
    private val userUseCase: UserUseCase,
    val ratingUseCase: RatingUseCase,
) : ViewModel() {

    val eventChannel = MutableStateFlow<State<AparatPlayerUiState>>(State.Loading())

    /**
     * This is the same flow as eventChannel, so uiState.value reflects a write to eventChannel
     * immediately.
     */
    val uiState = eventChannel.asStateFlow()

    val destination = savedStateHandle.toRoute<PlayerDestination>()

    /**
     * Atomic because it is shared with the event handler, which resets it on ReadyEvent.
     */
    internal val retryCount = AtomicInteger(0)

    /**
     * The four delays are 5, 10, 30 and 60 seconds, in milliseconds.
     */
    private val retryDelays = persistentListOf(5_000L, 10_000L, 30_000L, 60_000L)

    /**
     * SendStatCoroutine adds 60 to this on each tick from Dispatchers.IO, and VideoStatCollector
     * reads it.
     */
    var watchedTime = 0L

    /**
     * Being non-null stops setVideoSource from launching a second stat loop.
     */
    var statJob: Job? = null

    var lastErrorTime: Long = 0L

    var isMinimized = false

    // The player controller is built on first use.
    private val playerController by lazy(PlayerViewModelAction(this, 1))

    init {
        eventChannel.value = State.Loading()

        viewModelScope.launch(block = ::initCoroutine)
        viewModelScope.launch { RatingReminderCoroutine(this@PlayerViewModel2).run() }
    }

    /**
     * The controller must be a PlayerWrapper or the cast throws; if it was never used, calling it
     * here builds it first.
     */
    override fun onCleared() {
        (getPlayerController() as PlayerWrapper).release()
    }

    fun getPlayerController(): PlayerController = playerController as PlayerController

    fun retryAction(
        error: ApiError,
        action: () -> Any?,
    ) {
        // Without current data, no retry is launched.
        val uiData = uiState.value.data ?: return

        viewModelScope.launch {
            retryCoroutine(
                error,
                uiData,
                action,
            )
        }
    }

    fun setVideoSource(matchInfo: PlayerUiState) {
        // An empty url skips setSource, but the stat loop below still starts.
        if (matchInfo.url.isNotEmpty()) {
            getPlayerController().setSource(
                PlaybackRequest(
                    matchInfo.url,
                    matchInfo.title,
                    matchInfo.startPosition,
                ),
            )
        }

        // Only the first call launches the stat job, since statJob is never reset here.
        if (statJob != null) return

        statJob = viewModelScope.launch(Dispatchers.IO) { SendStatCoroutine(this@PlayerViewModel2).run() }
    }
}
