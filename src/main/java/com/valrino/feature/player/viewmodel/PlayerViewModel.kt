package com.valrino.feature.player.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.valrino.core.model.AppConfig
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.rating.usecase.RatingLocalDataSource
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.feature.player.model.PlayerDestination
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.ErrorState
import com.valrino.feature.player.state.ReadyState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.util.NetworkMonitor
import app.network.result.ApiError
import app.network.result.IOError
import app.network.result.UnexpectedCallError
import androidx.media3.common.PlaybackException
import com.valrino.feature.player.state.StatRequest2
import com.valrino.feature.player.state.TrackerUpdate
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

internal class PlayerViewModel(
    internal val appConfig: AppConfig,
    savedStateHandle: SavedStateHandle,
    internal val matchInfoUseCase: MatchInfoUseCase,
    val statUseCase: CrabRepositoryProvider,
    internal val liveStatusUseCase: GetMatchListUseCase,
    internal val loginStatusUseCase: GetLoginStatusUseCase,
    private val storage: NetworkMonitor,
    private val ratingUseCase: RatingLocalDataSource
) : ViewModel() {

    private var retryJob: Job? = null
    val destination: PlayerDestination =
        savedStateHandle.toRoute<PlayerDestination>()

    /**
     * state contains current match info
     * */
    internal val _state = MutableStateFlow<State<AparatPlayerUiState>>(State.Loading())
    val state = _state.asStateFlow()

    /**
     * Buffered so actions sent before the screen starts collecting are kept; receiveAsFlow hands
     * each action to a single collector only.
     */
    private val _eventFlow = Channel<Any>(Channel.BUFFERED)
    val eventFlow = _eventFlow.receiveAsFlow()

    private val retryIndex = AtomicInteger(0)

    /**
     * Waits before each retry, picked by retryIndex: 5s, 10s, 30s, then 60s.
     */
    private val retryDelays = persistentListOf(5000L, 10000L, 30000L, 60000L)

    var resumePosition: Long = 0L
    var isLoaded = false

    init {
        loadPlayer()
        // Runs once, ten minutes after creation, passing the current time; it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            delay((10).toDuration(DurationUnit.MINUTES))
            ratingUseCase.deleteRating(System.currentTimeMillis())
        }
    }

    fun loadPlayer() {
        _state.value = State.Loading()
        viewModelScope.launch {
            loadMatchInfo()
        }
    }


    /** Fetches the match's live status again (after a failed stream or status call). */
    fun getLiveStatus() {
        viewModelScope.launch { loadLiveStatus() }
    }

    fun retryWithError(exception: ApiError, func: () -> Unit) {
        // While the state is loading or failed there is no data to keep, so the retry request is
        // dropped.
        val data = _state.value.data ?: return
        retryJob = viewModelScope.launch {
            // Once all four delays are used, the fifth failure replaces the whole state with an
            // error.
            if (retryIndex.get() >= retryDelays.size) {
                _state.value = PlayerError(
                    error = exception,
                    isMobile = appConfig.isMobile
                ).toError()
            } else {
                // On the last scheduled attempt the error is shown inside the player, yet one more
                // retry still runs after 60s.
                if (retryIndex.get() == retryDelays.lastIndex) {
                    _state.value = data.copy(
                        loadState = ErrorState(
                            PlayerError(
                                error = exception,
                                isMobile = appConfig.isMobile
                            )
                        )
                    ).toSuccess()
                } else {
                    _state.value =
                        data.copy(loadState = ReadyState(true)).toSuccess()
                }
                // The delay is read before the index advances, so each call waits longer than the
                // previous one.
                delay(retryDelays[retryIndex.getAndIncrement()])
                func()
            }
        }
    }

    /** The screen's state and one-off events, under the names the screens read. */
    val uiState get() = state
    val events get() = eventFlow
    val stateFlow get() = _state

    /** Loads the match again (the error view's retry). */
    fun retry() = loadPlayer()

    /** Starts the match's stream again by loading it anew. */
    fun start() = loadPlayer()

    /** The player is ready: later failures start from the first retry delay again. */
    fun onReady() {
        retryIndex.set(0)
        val data = _state.value.data ?: return
        _state.value = data.copy(ready = true).toSuccess()
    }

    /** The pre-roll ads are over; a later reload asks for no ad again. */
    fun onAdsComplete() {
        isLoaded = true
        val data = _state.value.data ?: return
        _state.value = data.copy(adsComplete = true).toSuccess()
    }

    /** Playback reached its end: a live stream's status is checked again (it may have ended). */
    fun onPlaybackEnded() {
        if (_state.value.data?.playerUiState?.isLive == true) getLiveStatus()
    }

    /**
     * A player failure at [position]: 1002 (behind the live window) is ignored, 2001 (connection
     * failed) retries through [start], other errors retry live streams through the live status and
     * show the error for other content. The position is kept for non-live content.
     */
    fun onPlayerError(error: PlaybackException, position: Long) {
        val isLive = _state.value.data?.playerUiState?.isLive == true
        if (!isLive) resumePosition = position
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Unit
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                retryWithError(IOError(IOException(error.message, error.cause)), this::start)
            else -> {
                val playerError = UnexpectedCallError(error)
                if (isLive) {
                    retryWithError(playerError, this::getLiveStatus)
                } else {
                    _state.value = PlayerError(playerError, appConfig.isMobile).toError()
                }
            }
        }
    }

    /** One watch-time report of the screen, posted to the match's stat link. */
    fun updateTracker(statLink: String, update: TrackerUpdate, position: Long) {
        val request = StatRequest2(
            watchTime = update.watchTime.toInt(),
            currentState = update.status,
            isAutoQuality = update.isAudioRequest,
            playerResolution = update.videoResolution,
            playingBufferTime = update.remainingTime,
            currentPlayerTime = position,
            currentBufferLength = update.duration,
        )
        viewModelScope.launch { sendStat(statLink, request) }
    }

    suspend fun sendStat(path: String, request: StatRequest2) {
        sendStatCoroutine(path, request)
    }

    /**
     * Switches to the other-language stream whose language is [language]: its media and stat
     * links replace the current ones (no ad again), and an event tells the screen to drop the
     * player it holds. An unknown language changes nothing.
     */
    fun onLanguageChange(language: String) {
        val data = _state.value.data ?: return
        val other = data.otherLanguages.firstOrNull { it.language == language } ?: return
        _eventFlow.trySend(other)
        _state.value = data.copy(
            language = other,
            statLink = other.statLink ?: "",
            playerUiState = data.playerUiState.copy(adsLink = "", mediaLink = other.mediaLink ?: ""),
        ).toSuccess()
    }

    /** Stops a pending retry before the screen leaves for login. */
    fun release() {
        retryJob?.cancel()
    }
}
