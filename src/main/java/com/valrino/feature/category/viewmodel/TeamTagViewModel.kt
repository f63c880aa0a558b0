package com.valrino.feature.category.viewmodel

import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.category.repository.TagRepository
import com.valrino.domain.category.usecase.GetNestedTagsUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetUserTeamsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.model.TeamTagDestination
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import mapper.ShowMessage
import mapper.TagUiMapper
import result.Failure
import result.Success
import result.flatMap
import timber.log.Timber
import kotlin.reflect.jvm.internal.impl.resolve.scopes.toMessage
import kotlin.reflect.jvm.internal.impl.resolve.scopes.toUiMessage

/**
 * Builds a team tag screen from nested tags and tracks whether the user follows the team.
 */
class TeamTagViewModel(
    private val categoryUseCase: GetNestedTagsUseCase,
    tagUseCase: GetTagVideosUseCase,
    private val tagRepository: TagRepository,
    private val teamUseCase: GetReferralCodeUseCase,
    private val followUseCase: GetVerificationCodeUseCase,
    private val userTeamsUseCase: GetUserTeamsUseCase,
    private val appConfig: AppConfig,
    private val tagUiMapper: TagUiMapper,
    private val destination: TeamTagDestination
) : TagBaseViewModel(tagUseCase) {

    private val tagChannel = Channel<Any>(Channel.BUFFERED)

    /**
     * When the team is not followed, the referral-code use case is called; otherwise the
     * verification-code use case. Only on success is followed flipped in the state.
     */
    private suspend fun toggleFollow(tag: TagUiState) {
        val followResponse = when {
            !tag.followed -> teamUseCase.getReferralCode(tag.information.id.toString())
            else -> followUseCase.getVerificationCode(tag.information.id.toString())
        }
        when (followResponse) {
            is Success -> {
                setState(
                    tag.copy(
                        followed = !tag.followed
                    ).toSuccess()
                )
            }

            is Failure -> {
                // A failure leaves the state unchanged and sends a message to the channel for
                // display instead.
                tagChannel.trySend(ShowMessage(followResponse.error.toUiMessage(tagRepository.resources).message))
            }
        }
    }

    /**
     * Any failure while fetching the user's teams counts as not followed.
     */
    private suspend fun isTeamFollowed(team: String): Boolean {
        val userTeams = userTeamsUseCase.fetchUserTeams(true)
        return userTeams is Success && userTeams.value.any { it.tagName == team }
    }

    private suspend fun loadTagState() {
        val result =
            categoryUseCase.fetchNestedTags(
                destination.league,
                destination.team
            ).flatMap { nestedTags ->
                val tag = destination.team
                when {
                    // Follow status is looked up only on mobile; other configs always show the
                    // team as not followed.
                    !appConfig.isMobile() -> Success(Pair(nestedTags, false))
                    else -> Success(Pair(nestedTags, isTeamFollowed(tag)))
                }
            }
        when (result) {
            is Failure -> {
                Timber.e(result.error.toMessage())
                setState(result.error.toError())
            }

            is Success -> {
                val (nestedTags, followed) = result.value
                // Items that the mapper maps to null are dropped. Unlike the sport screen, slider
                // items stay in items and are also held as tagSlider.
                val tagUiItems = nestedTags
                    .mapNotNull { tagUiMapper.map(it, null, false, tagChannel::trySend) }.toImmutableList()

                setState(
                    TagUiState(
                        information = extractInformation(nestedTags),
                        tabs = extractMenuTabs(tagUiItems),
                        tagSlider = tagUiItems.filterIsInstance<TagUiItem.Slider>().firstOrNull(),
                        followed = followed,
                        items = tagUiItems
                    ).toSuccess()
                )
            }
        }
    }
}
