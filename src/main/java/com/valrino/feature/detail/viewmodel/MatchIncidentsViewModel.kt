/*
 * Fetches a match's incidents for the given uuid and publishes them as a State<IncidentUiState>.
 * The time of each substitution, card, goal and VAR incident is rewritten into a display string
 * with side-dependent minute marks, and other incident types pass through unchanged. pollIncidents
 * repeats the fetch every 30 seconds while its coroutine stays active. Storing that coroutine in
 * job lets onCleared stop it. Unlike the details view model, a load never resets to Loading, so
 * the previous result stays visible until the next one replaces it.
 */
package com.valrino.feature.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.I
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.domain.match.usecase.IncidentsUseCase
import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.IncidentUiState
import com.valrino.feature.detail.model.MatchDetailsError
import app.network.result.HttpError
import app.network.error.toMessage
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import result.Failure
import result.Success

class MatchIncidentsViewModel(
    private val incidentsUseCase: IncidentsUseCase,
    private val uuid: String,
    application: Application
) : AndroidViewModel(application) {

    private val _incidents: MutableStateFlow<State<IncidentUiState>> = MutableStateFlow(State.Loading())
    val incidents: StateFlow<State<IncidentUiState>> = _incidents.asStateFlow()

    // Polling job, started from outside and cancelled together with the view model
    var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        // Cancelling makes the loop's isActive check fail and its delay throw, so polling ends.
        job?.cancel()
    }

    /**
     * Each call launches a separate coroutine and calls are not deduplicated. Whichever request
     * finishes last sets the state.
     */
    fun loadIncidents() {
        viewModelScope.launch {

            when (val result = incidentsUseCase.fetchIncidents(matchId = uuid)) {
                is Success -> {
                    // map to UI model
                    val incidentTypeData = result.data.incidents.map { incident ->
                        when (incident) {
                            is IncidentTypeData.Substitution -> {
                                // Without added time, the minute gets a side mark. With added
                                // time, the side picks the home or away resource id, which is
                                // passed along with time and addedTime.
                                val text = if (incident.addedTime.isBlank()) {
                                    formatMinute(
                                        minute = incident.time,
                                        isHome = incident.isHome
                                    )
                                } else {
                                    val resId =
                                        if (incident.isHome) R.string.match_minute_format_home
                                        else R.string.match_minute_format_away
                                    I.z(
                                        this@MatchIncidentsViewModel,
                                        resId,
                                        incident.time,
                                        incident.addedTime
                                    )
                                }
                                incident.copy(time = text)
                            }

                            is IncidentTypeData.Card -> {
                                val text = if (incident.addedTime.isBlank()) {
                                    formatMinute(
                                        minute = incident.time,
                                        isHome = incident.isHome
                                    )
                                } else {
                                    val resId =
                                        if (incident.isHome) R.string.match_minute_format_home
                                        else R.string.match_minute_format_away
                                    I.z(
                                        this@MatchIncidentsViewModel,
                                        resId,
                                        incident.time,
                                        incident.addedTime
                                    )
                                }
                                incident.copy(time = text)
                            }

                            is IncidentTypeData.Goal -> {
                                // Goals and VAR checks ignore addedTime and always use the plain
                                // minute format.
                                incident.copy(
                                    time = formatMinute(
                                        minute = incident.time,
                                        isHome = incident.isHome
                                    )
                                )
                            }

                            is IncidentTypeData.Var -> {
                                incident.copy(
                                    time = formatMinute(
                                        minute = incident.time,
                                        isHome = incident.isHome
                                    )
                                )
                            }

                            else -> incident
                        }
                    }.toPersistentList()

                    // Each success replaces the whole list rather than merging it with the
                    // previous one.
                    _incidents.value = IncidentUiState(incidents = incidentTypeData).toSuccess()
                }
                is Failure -> {
                    val error = result.exception
                    Timber.e(error.toMessage())
                    // Errors map the same way as in the details view model, with a 404 marked as
                    // empty content.
                    _incidents.value = MatchDetailsError(
                        callError = error,
                        isEmptyContent = error is HttpError && error.code == 404
                    ).toError()
                }
            }
        }
    }

    suspend fun pollIncidents() {
        // 60 * 500L is 30,000 ms, or 30 seconds. loadIncidents returns right after launching, so
        // the wait counts from each request's start, and a slow request can overlap the next.
        while (currentCoroutineContext().isActive) {
            loadIncidents()
            delay(60 * 500L)
        }
    }

    companion object {
        /**
         * Minute "45" becomes "'45" for the home side and "45'" for the away side.
         */
        fun formatMinute(minute: String, isHome: Boolean): String {
            return if (isHome) "'$minute" else "$minute'"
        }
    }

    /** Builds the view model for one match (Hilt's assisted factory). */
    interface Factory {
        /**
         * The given matchUuid becomes the uuid that every fetch and poll uses.
         */
        fun create(matchUuid: String): MatchIncidentsViewModel
    }
}
