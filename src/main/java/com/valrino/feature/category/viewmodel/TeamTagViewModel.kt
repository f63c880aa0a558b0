/*
 * Builds the page of one team, identified by the league and team in the typed route. Init launches
 * loadTagState once. It fetches the nested tags and, on mobile, also checks the user's team list
 * to set followed, then publishes the mapped items, tabs and first slider. onFollowClick takes the
 * current success data and calls one of two use cases depending on followed. On success it flips
 * followed in the state; on failure it sends a ShowMessage on tagChannel, read through tagFlow.
 */
package com.valrino.feature.category.viewmodel

import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.network.error.toMessage
import appcontext.ContextHolder
import com.valrino.core.model.AppConfig
import com.valrino.feature.account.viewmodel.toText
import com.valrino.domain.category.usecase.GetNestedTagsUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.model.Team
import com.valrino.domain.user.usecase.GetSportsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.model.TeamTagDestination
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mapper.ShowMessage
import tagmapper.TagUiMapper
import app.network.result.ApiError
import result.Failure
import result.Success
import result.flatMap
import timber.log.Timber

class TeamTagViewModel(
    private val tagUiMapper: TagUiMapper,
    private val categoryUseCase: GetNestedTagsUseCase,
    private val tagRepository: ContextHolder,
    private val teamUseCase: GetReferralCodeUseCase,
    private val followUseCase: GetVerificationCodeUseCase,
    private val userTeamsUseCase: GetSportsUseCase,
    private val appConfig: AppConfig,
    tagUseCase: GetTagVideosUseCase,
    savedStateHandle: SavedStateHandle
) : TagBaseViewModel(tagUseCase) {

    /**
     * The route is decoded by class and cast to TeamTagDestination.
     */
    private val destination: TeamTagDestination =
        savedStateHandle.toRoute(TeamTagDestination::class) as TeamTagDestination

    /**
     * Receives events from mapped items and ShowMessage failures from toggleFollow, buffered so
     * trySend does not suspend.
     */
    private val tagChannel = Channel<Any>(Channel.BUFFERED)
    val tagFlow = tagChannel.receiveAsFlow()

    // The loading runs once, started from init.
    init {
        viewModelScope.launch {
            loadTagState()
        }
    }

    /** Follows or unfollows the team of the loaded page; the server refuses a follow over the cap. */
    fun onFollowClick() {
        // Does nothing while the state holds no data.
        val tag = state.value.data ?: return
        viewModelScope.launch { toggleFollow(tag) }
    }

    private suspend fun toggleFollow(tag: TagUiState) {
        // The call depends on the current followed value. False calls teamUseCase.getReferralCode,
        // and true calls followUseCase.getVerificationCode, both with the information id as a
        // string.
        val followResponse = when {
            !tag.followed -> teamUseCase.getReferralCode(tag.information.id.toString())
            else -> followUseCase.getVerificationCode(tag.information.id.toString())
        }
        when (followResponse) {
            is Success -> {
                // The new state is a copy of the tag captured at click time with followed
                // inverted, so false becomes true and true becomes false.
                setState(
                    tag.copy(
                        followed = !tag.followed
                    ).toSuccess()
                )
            }

            is Failure -> {
                // On failure the state is left unchanged; the error is turned into text using
                // tagRepository.context and sent as a ShowMessage.
                tagChannel.trySend(ShowMessage(followResponse.error.toText(tagRepository.context)))
            }
        }
    }

    private suspend fun isTeamFollowed(team: String): Boolean {
        return isTagInUserTeams(team)
    }

    /**
     * Check if the given tagName belongs to user's favorite teams
     */
    private suspend fun isTagInUserTeams(tagName: String): Boolean {
        // Each element is cast to Team and its tagName compared with the given name. A null list
        // or a failed request both count as not followed.
        return when (val result = userTeamsUseCase.getSports()) {
            is Success -> result.value?.any { (it as Team).tagName == tagName } ?: false
            is Failure -> {
                Timber.e((result.error as ApiError).toMessage())
                false
            }
        }
    }

    private suspend fun loadTagState() {
        // The follow check runs only after fetchNestedTags succeeds. It cannot fail the result,
        // since isTagInUserTeams returns false on failure. Off mobile, followed is always false
        // and userTeamsUseCase is never called.
        val result =
            categoryUseCase.fetchNestedTags(
                destination.league,
                destination.team
            ).flatMap { nestedTags ->
                val tag = destination.team
                when {
                    !appConfig.isMobile() -> Success(Pair(nestedTags, false))
                    else -> Success(Pair(nestedTags, isTeamFollowed(tag)))
                }
            }
        when (result) {
            is Failure -> {
                Timber.e(result.error.toMessage())
                // The error message is logged before the error state is published.
                setState(result.error.toError())
            }

            is Success -> {
                val (nestedTags, followed) = result.value
                // Unlike SportTagViewModel, sliders stay in tagUiItems here. The first slider is
                // also set as slider, and the tabs are derived from the full list.
                val tagUiItems = nestedTags
                    .mapNotNull { tagUiMapper.map(it, null, false, tagChannel::trySend) }.toImmutableList()

                setState(
                    TagUiState(
                        information = extractInformation(nestedTags)!!,
                        tabItems = extractMenuTabs(tagUiItems),
                        slider = tagUiItems.filterIsInstance<TagUiItem.Slider>().firstOrNull(),
                        followed = followed,
                        tagUiItems = tagUiItems
                    ).toSuccess()
                )
            }
        }
    }
}
