/*
 * Loads the tag page of one league, named by the navigation route, and turns the fetched tags into
 * a TagUiState held by TagBaseViewModel. Off mobile, it first fetches the sport's tags and takes
 * their first slider as the league list, then fetches the league's tags. On mobile, only the
 * league's tags are fetched and the league list stays empty. Events raised by mapped tag items are
 * sent to a buffered channel and read through eventsFlow.
 */
package com.valrino.feature.category.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.category.model.Tag
import com.valrino.domain.category.model.TagSlider
import com.valrino.domain.category.usecase.GetCategoryTagsUseCase
import com.valrino.domain.category.usecase.GetHomeTagsUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.network.error.toMessage
import result.flatMap
import result.map
import result.onFailure
import result.onSuccess
import tagmapper.TagUiMapper
import timber.log.Timber

@HiltViewModel
class LeagueTagViewModel @Inject constructor(
    private val tagUseCase2: GetHomeTagsUseCase,
    private val sportTagUseCase: GetCategoryTagsUseCase,
    private val tagUiMapper: TagUiMapper,
    private val appConfig: AppConfig,
    tagVideoUseCase: GetTagVideosUseCase,
    savedStateHandle: SavedStateHandle
) : TagBaseViewModel(tagVideoUseCase) {

    private val destination = savedStateHandle.toRoute<LeagueTagDestination>()

    /**
     * Buffered so trySend from mapper callbacks normally succeeds without suspending;
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    init {
        setState(State.Loading())

        viewModelScope.launch {
            // Sliders come from the sport tags, which are not loaded on mobile
            val result = if (!appConfig.isMobile) {
                // flatMap runs the league request only after the sport request succeeds; a failure
                // of either ends as the failure handled below.
                sportTagUseCase.fetchTags(query = destination.sport)
                    .flatMap { result ->
                        tagUseCase2.fetchTags(query = destination.league)
                            .map {
                                // Uses the first slider tag of the sport tags, or an empty list when
                                // the sport tags contain none.
                                it to (result.mapTags().filterIsInstance<TagUiItem.Slider>().firstOrNull()?.items ?: persistentListOf<TagSlider>())
                            }
                    }
            } else {
                tagUseCase2.fetchTags(query = destination.league)
                    .map { it to persistentListOf<TagSlider>() }
            }

            result.onSuccess { pair ->
                val (tags, sliders) = pair
                val tagName = destination.league
                val uiTags = tags.mapTags()

                // Each league slider gets its position as index, e.g. the third slider gets index
                // 2.
                val indexedSliders = sliders.mapIndexed { index, sliderTag -> sliderTag.copy(index = index) }
                    .toImmutableList()
                // The slider whose tagName equals the league becomes selectedTag; it is null when
                // none matches, and always on mobile where the list is empty.
                val tagSlider = indexedSliders
                    .firstOrNull {
                        it.tagName == tagName
                    }

                // extractInformation throws when the league tags carry no Information data, since
                // it uses first().
                val uiState = TagUiState(
                    information = extractInformation(tags)!!,
                    slider = uiTags.filterIsInstance<TagUiItem.Slider>().firstOrNull(),
                    selectedTag = tagSlider,
                    tabItems = extractMenuTabs(uiTags),
                    loadState = ReadyState(),
                    leagues = indexedSliders,
                    tagUiItems = uiTags,
                )

                setState(uiState.toSuccess())
            }.onFailure {
                Timber.e(it.toMessage())
                setState(it.toError())
            }
        }
    }

    private fun ImmutableList<Tag>.mapTags(): ImmutableList<TagUiItem> = buildList {
        // Tags the mapper returns null for are dropped; the callback given to each mapped item
        // forwards its events to eventChannel.
        this@mapTags.mapNotNull {
            tagUiMapper.map(it, onAutoPlayedVideoEnded = null, isVodEnabled = false) {
                eventChannel.trySend(it)
            }
        }.let(::addAll)
    }.toImmutableList()

    sealed interface DashboardEvent
}
