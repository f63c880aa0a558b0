/*
 * Runs a screen for following teams. It loads user data, then config, into one FollowedTeamsState,
 * then fills its leagues from the first sport. Screen state goes out through the state flow, and
 * one-off error messages go through a buffered event channel. toggleTeamSelection follows or
 * unfollows a team and, on success, updates both the teams list and the followed list. Extension
 * functions in this package also read and write mutableState and events, and call
 * categoryTagsUseCase.
 */
package com.valrino.feature.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.core.model.extension.toTags
import com.valrino.domain.category.usecase.GetLeaguesUseCase
import com.valrino.domain.category.usecase.GetTeamsUseCase
import com.valrino.domain.config.usecase.GetConfigUseCase
import com.valrino.domain.user.model.Team
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetUserDataUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.account.R
import com.valrino.feature.account.state.FollowDestination
import listutils.toItemList
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import app.ui.state.ErrorMessage
import app.ui.state.UiEvent as FollowedScreenEvents
import app.ui.state.FollowedTeamsState

class AccountFollowViewModel @Inject constructor(
    application: Application,
    private val config: AppConfig,
    savedStateHandle: SavedStateHandle,
    internal val categoryTagsUseCase: GetTeamsUseCase,
    private val categoriesUseCase: GetLeaguesUseCase,
    private val followTeamUseCase: GetReferralCodeUseCase,
    private val unfollowTeamUseCase: GetVerificationCodeUseCase,
    private val configUseCase: GetConfigUseCase,
    private val userDataUseCase: GetUserDataUseCase,
) : AndroidViewModel(application) {

    /**
     * Starts empty, so methods that need data return early until the first load succeeds.
     */
    internal val mutableState: MutableStateFlow<State<FollowedTeamsState>> =
        MutableStateFlow(State.Empty())
    val state: StateFlow<State<FollowedTeamsState>> = mutableState.asStateFlow()

    /**
     * Buffered, so error messages sent before the screen starts collecting are kept; receiveAsFlow
     * hands each event to only one collector.
     */
    internal val events = Channel<FollowedScreenEvents>(Channel.BUFFERED)
    val eventFlow: Flow<FollowedScreenEvents> = events.receiveAsFlow()

    /**
     * Typed navigation arguments for this screen; only showAddItem is read here.
     */
    private val destination = savedStateHandle.toRoute<FollowDestination>()

    /**
     * Loading starts when the view model is created. Since loadInitialData is public, it can also
     * be called again, for example after an error state.
     */
    init {
        loadInitialData()
    }

    fun loadInitialData() {
        viewModelScope.launch {
            // Config is fetched only after user data succeeds; a failure at either step replaces
            // the whole state with that error.
            when (val userData = userDataUseCase(config)) {
                is Success -> {
                    val data = userData.data
                    when (val configResponse = configUseCase.getConfig()) {
                        is Success -> {
                            val maxFollowCount = configResponse.data.maxFollowCount
                            val addItem = destination.showAddItem
                            val allSports = data.allSports
                            val followedTeams = data.followedTeams
                            // A null followed list becomes empty, so the follow-limit check then
                            // counts from zero.
                            mutableState.value = FollowedTeamsState(
                                followedTeams = (followedTeams ?: emptyList()).toItemList(),
                                allSports = allSports,
                                showAddTeam = addItem,
                                maxFollow = maxFollowCount,
                            ).toSuccess()

                            // Runs after the success state is set, because loadTeamTags returns at
                            // once when the state holds no data.
                            loadTeamTags(data.allSports[0])
                        }

                        is Failure ->
                            mutableState.value = configResponse.error.toError()
                    }
                }

                is Failure ->
                    mutableState.value = userData.error.toError()
            }
        }
    }

    fun toggleTeamSelection(item: Team) {
        val data = mutableState.value.data ?: return
        // Only following is capped; unfollowing is never blocked. E.g. maxFollow 5 with 5 teams
        // followed: following a sixth sends the limit message and makes no request.
        if (!item.selected && data.followedTeams.size >= data.maxFollow) {
            val followedLimit = getApplication<Application>()
                .getString(R.string.account_follow_limit, data.maxFollow)
            events.trySend(ErrorMessage(followedLimit))
            return
        }

        // The snapshot taken above only guards the limit check, and the result patches the state
        // current when the request returns.
        viewModelScope.launch {
            // The item's selected flag as passed in decides the direction: selected means
            // unfollow, unselected means follow.
            val result = if (item.selected)
                unfollowTeamUseCase.getVerificationCode(item.id)
            else followTeamUseCase.getReferralCode(item.id)
            when (result) {
                is Success -> {
                    // If the state lost its data while the request ran, the result is dropped.
                    val current = mutableState.value.data ?: return@launch
                    val teams = current.teams.map {
                        if (it.id == item.id) {
                            it.copy(selected = !item.selected)
                        } else it
                    }.toItemList()

                    // Unfollowing removes every entry with the item's id; following appends a copy
                    // of the item marked selected.
                    val followed = if (item.selected)
                        current.followedTeams.filter { it.id != item.id }
                    else current.followedTeams + item.copy(selected = true)

                    mutableState.value = current.copy(
                        teams = teams,
                        followedTeams = followed.toItemList(),
                    ).toSuccess()
                }

                is Failure -> {
                    // On failure the state is left as it was and only a message is sent.
                    val error = result.error
                        .toText(getApplication<Application>())
                    events.trySend(ErrorMessage(message = error))
                }
            }
        }
    }

    fun loadTeamTags(item: Team) {
        // This snapshot is the fallback if the state has no data when the response arrives. A
        // failure replaces the whole state with the error, whereas toggleTeamSelection only sends
        // a message.
        val data = mutableState.value.data ?: return
        viewModelScope.launch {
            when (
                val result = categoriesUseCase.fetchLeagues(
                    forceRefresh = false,
                    sportId = "",
                    ids = item.tagName.toTags(),
                )
            ) {
                is Success -> mutableState.value = (mutableState.value.data ?: data).copy(
                    leagues = result.data.toTeams().toItemList(),
                ).toSuccess()

                is Failure -> mutableState.value = result.error.toError()
            }
        }
    }
}
