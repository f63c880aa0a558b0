package com.valrino.feature.category.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valrino.core.model.AppConfig
import com.valrino.domain.category.usecase.GetNestedTagsUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.domain.user.usecase.GetReferralCodeUseCase
import com.valrino.domain.user.usecase.GetSportsUseCase
import com.valrino.domain.user.usecase.GetVerificationCodeUseCase
import com.valrino.feature.category.model.TeamTagDestination
import holder.ContextHolder
import kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.z_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import mapper.TagUiMapper
import result.Result

/**
 * Team tag screen state; its loading runs in TagStateCoroutine, started once from init.
 */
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
     * Cast fails with ClassCastException if the saved state holds no TeamTagDestination.
     */
    private val destination: TeamTagDestination =
        r_2.g(savedStateHandle, TeamTagDestination::class) as TeamTagDestination

    /**
     * Buffered so one-off actions sent before the UI collects are kept, not dropped; receiveAsFlow
     * hands each to one collector.
     */
    private val tagChannel = Channel<TagAction>(Channel.BUFFERED)
    val tagFlow = tagChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            TagStateCoroutine(this@TeamTagViewModel)()
        }
    }

    /**
     * Check if the given tagName belongs to user's favorite teams
     */
    private suspend fun isTagInUserTeams(tagName: String): Boolean {
        // A null team list or a failed lookup both count as not followed; failures are logged, not
        // thrown.
        return when (val result = userTeamsUseCase.getSports()) {
            is Result.Success -> result.value?.any { it.tagName == tagName } ?: false
            is Result.Failure -> {
                Logger.e(z_2.c(result.error))
                false
            }
        }
    }

}
