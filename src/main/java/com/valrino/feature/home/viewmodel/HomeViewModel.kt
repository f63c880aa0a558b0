/*
 * Holds the home screen's state as one State<HomeUiState> flow. Construction builds an eight-day
 * schedule, sets Loading and fetches home data; on non-mobile devices it also loads match rows and
 * starts the slider and config helpers. Every update after the first load merges into the current
 * data through orDefaultState, so fields that one call does not touch, such as the chosen date or
 * the match list, survive another call's result. UI events pick a date, refresh or reload the
 * screen, and pass rating-prompt actions to helper coroutines that receive this view model.
 */
package com.valrino.feature.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.core.model.ScheduleItem
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.home.usecase.HomeDataUseCase
import com.valrino.domain.match.usecase.MatchRowsUseCase
import com.valrino.domain.rating.usecase.GetStoreRatingLinkUseCase
import com.valrino.domain.rating.usecase.RateAppUseCase
import com.valrino.feature.home.R
import com.valrino.feature.home.model.HomeUiState
import date.toJalali
import app.network.error.toMessage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

/** HomeViewModel — takvim, ana sayfa bölümleri, maç satırları ve mağaza linki durumunu yönetir. */
class HomeViewModel(
    application: Application,
    val config: AppConfig,
    private val homeUseCase: HomeDataUseCase,
    private val matchUseCase: MatchRowsUseCase,
    private val storeLinkUseCase: GetStoreRatingLinkUseCase,
    internal val ratingUseCase: GetStoreRatingLinkUseCase,
    internal val configUseCase: GetConfigUseCase,
    internal val rateAppUseCase: RateAppUseCase,
) : AndroidViewModel(application) {

    /**
     * Starts as Loading. Only startLoading and a failed fetchHome with hideLoading false replace
     * the whole value; every other writer copies the current data.
     */
    internal val stateFlow = MutableStateFlow<State<HomeUiState>>(State.Loading())
    val state: StateFlow<State<HomeUiState>> = stateFlow.asStateFlow()

    // Ön-hesaplanmış 8 günlük takvim listesi (bir kez oluşturulur, değişmez)
    private val schedule: List<ScheduleItem> = run {
        val cal = Calendar.getInstance()
        // Indices 0..7 give eight entries, and the one Calendar moves forward a day per entry, so
        // the list runs from the current day to seven days later.
        val items = (0..7).map {
            val y = cal.get(Calendar.YEAR)
            // Calendar months count from 0, so month 0 becomes 1 in the date string.
            val m = cal.get(Calendar.MONTH) + 1
            val d = cal.get(Calendar.DAY_OF_MONTH)
            // Indices 0 and 1 get fixed labels. Later days join the weekday name, the Jalali day
            // and the Jalali month name, so Jalali day 5 of month 3 reads as the weekday, then 5,
            // then the third entry of the months array.
            val name = when (it) {
                0 -> getApplication<Application>().getString(R.string.today)
                1 -> getApplication<Application>().getString(R.string.tomorrow)
                else -> {
                    val jd = cal.toJalali()
                    // DAY_OF_WEEK runs from 1 to 7, so subtracting one gives a 0-based index into
                    // week_days; jd.month is shifted the same way for months.
                    val dayName = getApplication<Application>().resources
                        .getStringArray(R.array.week_days)[cal.get(Calendar.DAY_OF_WEEK) - 1]
                    val monthName = getApplication<Application>().resources
                        .getStringArray(R.array.months)[jd.month - 1]
                    String.format(Locale.US, "%s %d %s", dayName, jd.day, monthName)
                }
            }
            // Locale.US keeps ASCII digits whatever the device locale, and the padding fixes the
            // width: year 5, month 1, day 3 format as 0005-01-03.
            val date = String.format(Locale.US, "%04d-%02d-%02d", y, m, d)
            // The day advances only after its item is built, so index 0 keeps the current date.
            ScheduleItem(date, name).also { cal.add(Calendar.DAY_OF_MONTH, 1) }
        }
        items
    }

    // Coroutine Jobs — cancel for lifecycle management
    internal var homeJob: Job? = null
    /**
     * Holds the job that loads matches and runs the slider helper, so onCleared can cancel it.
     */
    private var sliderJob: Job? = null

    init {
        // Sets Loading and starts the first home fetch with hideLoading false, so a failure shows
        // the error state.
        startLoading()

        // Mağaza puanlama linki akışı
        storeLinkUseCase()
            .distinctUntilChanged()
            .catch { }
            .onEach { status -> RatingStatusCollector(this@HomeViewModel)(status) }
            .launchIn(viewModelScope)

        // Sadece mobil dışı cihazlarda
        if (!config.isMobile) {
            // Cancelling before relaunching means this field keeps at most one slider job.
            sliderJob?.cancel()
            sliderJob = null
            // Both steps run in one coroutine, so the slider helper starts only after loadMatches
            // returns.
            sliderJob = viewModelScope.launch { loadMatches(); SliderAutoAdvanceCoroutine(this@HomeViewModel)(this) }
        }

        // Sadece mobil dışı cihazlarda
        if (!config.isMobile) {
            // runCatching keeps an exception from the loader inside this coroutine and hands it to
            // the reporting helper.
            viewModelScope.launch {
                // A loaded config starts the periodic refresh; a failure is only reported.
                runCatching { LiveRefreshConfigLoader(this@HomeViewModel)() }.onFailure { ErrorReportingCoroutine()(it) }
            }
        }
    }

    /** Ana sayfa verisini çeker; yükleme bayraklarını sıfırlar. */
    internal suspend fun fetchHome(hideLoading: Boolean) {
        // The four resource URLs are passed in this fixed order: leagues, teams, football videos,
        // other videos.
        val result = homeUseCase.fetchHomeData(
            getApplication<Application>().getString(R.string.all_top_leagues_url),
            getApplication<Application>().getString(R.string.all_top_teams_url),
            getApplication<Application>().getString(R.string.latest_videos_football_url),
            getApplication<Application>().getString(R.string.latest_videos_other_url),
        )
        // A Success is rebuilt as a HomeUiState that carries only the fetched sections, while a
        // Failure passes through unchanged.
        val mapped = when (result) {
            is Success -> {
                val home = result.value
                Success(
                    HomeUiState(
                        topGames = home.topGames,
                        topTeams = home.topTeams,
                        footballVideos = home.footballVideos,
                        otherVideos = home.otherVideos,
                        home = home.matches,
                        slider = home.slider,
                    )
                )
            }

            is Failure -> result
        }
        when (mapped) {
            is Success -> {
                val home = mapped.value
                // Copies the fetched sections onto the existing data, clears both refresh flags
                // and resets the slider to its first item. An empty slider gives a null
                // currentSlide with index 0.
                stateFlow.update { s ->
                    orDefaultState(s.data).copy(
                        topGames = home.topGames,
                        topTeams = home.topTeams,
                        liveRefreshing = false,
                        listRefreshing = false,
                        footballVideos = home.footballVideos,
                        otherVideos = home.otherVideos,
                        home = home.home,
                        slider = home.slider,
                        currentSlide = home.slider.firstOrNull(),
                        currentSlideIndex = 0
                    ).toSuccess()
                }
            }

            is Failure -> {
                val error = mapped.error
                Timber.e(error.toMessage())
                // A visible load turns the whole screen into the error. A hidden refresh keeps the
                // shown data and only clears liveRefreshing.
                if (!hideLoading) stateFlow.value = error.toError()
                else stateFlow.update { s -> orDefaultState(s.data).copy(liveRefreshing = false).toSuccess() }
            }
        }
    }

    /** Maç satırlarını çeker; mobil dışında video ve en iyiler satırlarını da ekler. */
    internal suspend fun loadMatches() {
        // Only mobile sends the chosen schedule date; non-mobile always passes null.
        val date = if (config.isMobile) state.value.data?.date else null
        when (val result = matchUseCase.fetchMatchRows(date)) {
            is Success -> {
                val rows = result.value
                stateFlow.update {
                    val current = orDefaultState(it.data)
                    // The TV sections are read from state.value, while the copy starts from the
                    // value that update hands in.
                    val cur = orDefaultState(state.value.data)
                    current.copy(
                        listRefreshing = false,
                        matchList = if (!config.isMobile) {
                            // On non-mobile, top games, top teams, the other-videos row and the
                            // football-videos row come before the match rows; a video row that is
                            // null is left out.
                            buildList {
                                addAll(cur.topGamesTv)
                                addAll(cur.topTeamsTv)
                                if (cur.otherVideos != null) add(cur.otherVideos!!)
                                if (cur.footballVideos != null) add(cur.footballVideos!!)
                                addAll(rows)
                            }.toImmutableList()
                        } else rows
                    ).toSuccess()
                }
            }

            is Failure -> {
                Timber.e(result.error.toMessage())
                // On failure the previous match list stays and only listRefreshing is cleared.
                stateFlow.update { orDefaultState(it.data).copy(listRefreshing = false).toSuccess() }
            }
        }
    }

    /**
     * Cancels both stored jobs and clears their references.
     */
    override fun onCleared() {
        homeJob?.cancel()
        homeJob = null
        sliderJob?.cancel()
        sliderJob = null
    }

    /** Hides the rating prompt and counts the showing, so the prompt comes back later. */
    fun onRatingDismissed() {
        viewModelScope.launch { NeverAskRatingCoroutine(this@HomeViewModel)() }
    }

    /** Hides the rating prompt for good. */
    fun onNeverAskAgainClicked() {
        viewModelScope.launch { DismissRatingCoroutine(this@HomeViewModel)() }
    }

    /** Opens the store page of the prompt shown, then hides the prompt for good. */
    fun onRateClicked(context: Context, state: HomeUiState) {
        // With no rating in the given state no activity starts, but the dismiss helper still runs.
        state.rating?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.storeLink))) }
        viewModelScope.launch { DismissRatingCoroutine(this@HomeViewModel)() }
    }

    fun startLoading() {
        stateFlow.value = State.Loading()
        // Passing false means a failure replaces the loading state with the error.
        viewModelScope.launch { fetchHome(false) }
    }

    /** Pull-to-refresh and the error view's retry: home and the chosen day's matches load again. */
    fun onRefreshClicked() {
        // The error state has no data to keep, so the full load runs. Otherwise the refreshing
        // flag is set over the current data and the helper reloads.
        if (state.value is State.Error) startLoading()
        else {
            stateFlow.update { orDefaultState(it.data).copy(listRefreshing = true).toSuccess() }
            viewModelScope.launch { ScheduledRefreshCoroutine(this@HomeViewModel)(this) }
        }
    }

    /** Shows the matches of the picked schedule [date]. */
    fun onScheduleClicked(date: String) {
        // The picked date is stored before the helper is launched, so the reload can read it;
        // loadMatches uses it only on mobile.
        stateFlow.update { orDefaultState(it.data).copy(date = date, listRefreshing = true).toSuccess() }
        viewModelScope.launch { RefreshOnceCoroutine(this@HomeViewModel)(this) }
    }

    /**
     * Fills missing data with a default whose date is the first schedule entry, the current day.
     * The schedule always has eight entries, so first() cannot throw.
     */
    fun orDefaultState(d: HomeUiState?): HomeUiState = d ?: run {
        val sl = schedule
        HomeUiState(
            date = sl.first().date, schedules = sl.toPersistentList()
        )
    }
}
