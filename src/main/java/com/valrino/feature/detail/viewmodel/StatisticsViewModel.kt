/*
 * Loads a match's statistics and publishes them as State, with tabs for the periods the response
 * contains and the items of the selected tab. loadStatistics is the only network path: onStart,
 * onRefresh and statisticsPollingLoop all call it, and each success resets the selection to the
 * default tab. onSelectedTab then only filters the periodItems already held in the success state.
 * Failures are logged and turned into an error whose empty-content flag marks a 404.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.Period
import com.valrino.domain.match.model.PeriodItem
import com.valrino.domain.match.usecase.StatisticsUseCase
import com.valrino.feature.detail.model.MatchDetailsError
import com.valrino.feature.detail.model.StatisticsUiState
import timber.log.Timber
import app.network.result.HttpError
import app.network.error.toMessage
import app.network.result.Failure
import app.network.result.Success
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatisticsViewModel(
    application: Application,
    private val statisticsUseCase: StatisticsUseCase,
    private val matchUuid: String,
) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow<State<StatisticsUiState>>(State.Loading())
    val stateFlow: StateFlow<State<StatisticsUiState>> = mutableState.asStateFlow()

    /**
     * Whatever job is held here is cancelled in onCleared.
     */
    var refreshJob: Job? = null

    fun loadStatistics() {
        // The state is not reset to Loading here, so a reload keeps the previous content or error
        // on screen until the new result replaces it.
        viewModelScope.launch {
            when (val result = statisticsUseCase.fetchStatistics(matchUuid)) {
                is Success -> {
                    val statistics = result.data
                    val periodItems = statistics.periodItems
                    val periodTabs = buildPeriodTabs(statistics.periodItems)
                    // The default tab is the ALL tab, which the initial list below shows; without
                    // ALL items it is the first tab, and without any period there is none.
                    val defaultTab = periodTabs.firstOrNull { it.key == Period.ALL.key } ?: periodTabs.firstOrNull()
                    // The items of every PeriodItem for ALL are concatenated, matching what
                    // onSelectedTab builds for the ALL tab.
                    val allPeriodItems = periodItems.filter { it.period == Period.ALL }.flatMap { it.statisticsItems }
                    val statisticsItems = allPeriodItems.toImmutableList()

                    mutableState.value = StatisticsUiState(
                        periodItems = periodItems,
                        periodTabs = periodTabs,
                        currentStatisticsItem = statisticsItems,
                        selectedTab = defaultTab,
                    ).toSuccess()
                }
                is Failure -> {
                    val error = result.error
                    Timber.e(error.toMessage())
                    val notFoundError = error is HttpError && error.code == 404
                    mutableState.value = MatchDetailsError(callError = error, isEmptyContent = notFoundError).toError()
                }
            }
        }
    }

    private fun buildPeriodTabs(periodItems: ImmutableList<PeriodItem>): ImmutableList<TeamTabData> {
        val periods = listOf(
            Period.FIRST_HALF,
            Period.SECOND_HALF,
            Period.FIRST_EXTRA,
            Period.SECOND_EXTRA,
            Period.ALL,
        )
        // Tabs follow the fixed order above and keep their index in that list, not in the result:
        // with only FIRST_HALF and ALL present, the tabs have indexes 0 and 4. A period missing
        // from the response gives no tab, and when a period appears more than once, only its first
        // item names the tab.
        return periods.mapIndexedNotNull { index, period ->
            val item = periodItems.firstOrNull { it.period == period }
            item?.let {
                TeamTabData(
                    displayName = getApplication<Application>().getString(it.period.displayName),
                    key = it.period.key,
                    index = index,
                )
            }
        }.toImmutableList()
    }

    override fun onCleared() {
        refreshJob?.cancel()
    }

    /** The screen's start: loads the statistics. */
    fun onStart(home: Boolean) = loadStatistics()

    /** The error view's retry: loads the statistics again. */
    fun onRefresh() = loadStatistics()

    /** Shows the statistics of the period behind [tab]. */
    fun onSelectedTab(tab: TeamTabData) {
        // Ignored unless the state is Success, since the tab's items come from the loaded
        // periodItems.
        val state = (mutableState.value as? State.Success)?.data ?: return
        // Filters by key, so a tab whose key matches no period shows an empty list.
        val items = state.periodItems.filter { it.period.key == tab.key }.flatMap { it.statisticsItems }
        mutableState.value = state.copy(currentStatisticsItem = items.toImmutableList(), selectedTab = tab).toSuccess()
    }

    /** Builds the view model for one match (Hilt's assisted factory). */
    interface Factory {
        fun create(matchUuid: String): StatisticsViewModel
    }
}
