/*
 * Drives the match details screen. On construction it publishes Loading and launches
 * stateObserverCoroutine in viewModelScope. fetchMatchDetails turns the match info result into
 * either an Error or a full Success DetailUiState. refreshMatchState merges newly fetched match
 * rows into whatever data the state already holds. Screen state goes through stateFlow, which is
 * exposed as state, and one-off messages go through eventChannel, which is exposed as events.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.config.usecase.IsMultiLanguageEnabledUseCase
import com.valrino.domain.match.usecase.GetMatchListUseCase
import com.valrino.domain.match.usecase.MatchInfoUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase2
import com.valrino.domain.match.usecase.UpdateRemindUseCase
import com.valrino.domain.match.usecase.DeleteRemindUseCase
import com.valrino.domain.user.usecase.GetLoginStatusUseCase
import com.valrino.core.model.TagItem
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.DetailsDestination
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.model.PredictionParam
import javax.inject.Inject
import app.network.error.toMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import result.onSuccess
import timber.log.Timber
import util.toPersianDigits

/**
 * ViewModel for the Match Details screen.
 *
 * Responsibilities:
 *  - Resolves the login state and the multi-language feature flag
 *  - Fetches match information and builds the detail UI state
 *  - Refreshes the match rows
 */
class DetailViewModel @Inject internal constructor(
    val chatConfigUseCase: IsMultiLanguageEnabledUseCase,
    val loginStatusUseCase: GetLoginStatusUseCase,
    val tagsUseCase: GetMatchListUseCase,
    internal val matchInfoUseCase: MatchInfoUseCase,
    val deleteRemindUseCase: DeleteRemindUseCase,
    val updateRemindUseCase: UpdateRemindUseCase,
    internal val matchStateUseCase: MatchRowsUseCase2,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application) {

    /** Navigation arguments passed in DetailsDestination */
    val destination: DetailsDestination =
        savedStateHandle.toRoute<DetailsDestination>()

    /**
     * This starts as null, but init replaces it with Loading during construction, so collectors of
     * state first see Loading; the methods below then set it to Error or Success.
     */
    val stateFlow = MutableStateFlow<State<DetailUiState>?>(null)
    val state = stateFlow.asStateFlow()

    /** One-shot UI events (e.g., toast messages) */
    val eventChannel = Channel<DetailsUiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, and the buffered channel lets trySend
     * callers queue events while nobody collects, up to the buffer's capacity.
     */
    val events = eventChannel.receiveAsFlow()

    var followJob: Job? = null
    var loadingJob: Job? = null

    /**
     * This must stay below the flow declarations, because startLoadingAndFetch writes to stateFlow
     * and properties are initialized in order.
     */
    init {
        startLoadingAndFetch()
    }

    /**
     * Main pipeline:
     * 1) Resolve login state
     * 2) Fetch match info from server
     * 3) Determine language rules
     * 4) Build UI model and update state
     */
    suspend fun fetchMatchDetails() {
        // Comparing with true treats a null isLogin as logged out, and loginRequired and
        // chatLoginRequired below both follow from this value.
        val isUserLogin = loginStatusUseCase.getLoginStatus().isLogin == true
        val matchInfoResult = matchInfoUseCase.getMatchInfo(destination.uuid)
        // A failure is logged and published as the error state, replacing Loading or any earlier
        // Success data.
        when (matchInfoResult) { is Failure -> matchInfoResult.error.let {
            Timber.e(it.toMessage())
            stateFlow.value = it.toError()
        }
        is Success -> matchInfoResult.value.let { matchInfo ->
            val predictionParam = if (matchInfo.predictStatus) {
                // This is built only when predictStatus is set. Scores stay null until hasResult,
                // and playable is true for a live or archived match; for example, isLive false
                // with archive true gives playable true.
                PredictionParam(
                    matchId = matchInfo.matchId,
                    homeTeamName = matchInfo.homeTeamName,
                    awayTeamName = matchInfo.awayTeamName,
                    homeTeamLogo = matchInfo.homeTeamLogo,
                    awayTeamLogo = matchInfo.awayTeamLogo,
                    startTime = matchInfo.startTimeDate,
                    homeScore = if (matchInfo.hasResult) matchInfo.homeScore else null,
                    awayScore = if (matchInfo.hasResult) matchInfo.awayScore else null,
                    persianStartTime = matchInfo.persianStartTime,
                    playable = matchInfo.isLive || matchInfo.archive
                )
            } else null
            // This replaces the whole state with a fresh Success. matches is left at its default,
            // so rows merged earlier by refreshMatchState are not carried over. isUserLogin false
            // with isLoginForce true sets loginRequired, while chatLoginRequired depends on the
            // login status alone.
            stateFlow.value = DetailUiState(
                matchId = matchInfo.matchId,
                uuid = destination.uuid,
                title = matchInfo.title.orEmpty().toPersianDigits(),
                homeScore = matchInfo.homeScore,
                awayScore = matchInfo.awayScore,

                homeExtraTimeScore = matchInfo.homeExtraTimeScore,
                awayExtraTimeScore = matchInfo.awayExtraTimeScore,
                homePenaltyScore = matchInfo.homePenaltyScore,
                awayPenaltyScore = matchInfo.awayPenaltyScore,

                remainTime = matchInfo.remainTime,
                homeTeamName = matchInfo.homeTeamName,
                awayTeamName = matchInfo.awayTeamName,
                leagueName = matchInfo.leagueName,
                leagueLogo = matchInfo.leagueLogo,
                homeTeamLogo = matchInfo.homeTeamLogo,
                awayTeamLogo = matchInfo.awayTeamLogo,
                homeTeamId = matchInfo.homeTeamId,
                awayTeamId = matchInfo.awayTeamId,
                tabInfo = matchInfo.tabInfo,
                background = matchInfo.background,

                live = matchInfo.isLive,
                hasResult = matchInfo.hasResult,
                isPlayableArchive = matchInfo.isPlayableArchive,
                description = matchInfo.description,
                reporterName = matchInfo.reporterLabel,
                predictStatus = matchInfo.predictStatus,
                persianStartTime = matchInfo.persianStartTime,
                ispAlert = matchInfo.ispAlert,
                maxDescriptionLines = 2,
                chatConfig = matchInfo.chatConfig,
                enabledRemindMatch = matchInfo.enabledRemindMatch,
                // The feature flag is only queried when other languages exist
                languageNotice = matchInfo.otherLanguages.isNotEmpty() && chatConfigUseCase.isMultiLanguageEnabled().not(),
                loginRequired = isUserLogin.not() && matchInfo.isLoginForce,
                chatLoginRequired = isUserLogin.not(),
                archive = matchInfo.archive,
                isAparatVideo = matchInfo.isAparatVideo,
                predictionParam = predictionParam,
                tagList = matchInfo.tagList as ImmutableList<TagItem>
            ).toSuccess<DetailUiState>()
        } }
    }

    /**
     * For an Aparat video the uuid becomes null and orEmpty turns it into an empty string, so the
     * match rows are requested with an empty id in that case.
     */
    suspend fun refreshMatchState(isAparatVideo: Boolean) {
        (if (isAparatVideo) null else destination.uuid).orEmpty().let { uuid ->
            matchStateUseCase.getMatchRows(uuid).onSuccess {
                // Only a successful row fetch touches the state; a failure leaves it unchanged.
                // The previous data, or a default DetailUiState when it holds none, gets the new
                // rows and is republished as Success, so this also replaces Loading or Error.
                stateFlow.update { previous ->
                    (previous as State<DetailUiState>).data.orEmptyState().copy(matches = it)
                        .toSuccess<DetailUiState>()
                }
            }
        }
    }

    /**
     * This lets a state without data still take the fetched rows, by falling back to a
     * DetailUiState built with default values.
     */
    fun DetailUiState?.orEmptyState(): DetailUiState {
        return this ?: DetailUiState()
    }

    /**
     * Loading is published synchronously before the launch, so the screen shows it ahead of any
     * fetch. The launched work belongs to viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun startLoadingAndFetch() {
        stateFlow.value = State.Loading()
        viewModelScope.launch {
            stateObserverCoroutine(this@DetailViewModel, this)
        }
    }

}
