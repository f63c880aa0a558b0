/*
 * Builds the tag page for one sport. Off mobile, init fetches the sport list and then that sport's
 * tags, so the page can show a row of sport sliders. On mobile it fetches only the tags and leaves
 * that row empty. The tags are mapped to UI items and split into the first slider and the
 * non-slider items, then published through setState. Events raised by mapped items go to
 * tagChannel and are read through stateFlow.
 */
package com.valrino.feature.category.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.core.model.AppConfig
import com.valrino.domain.category.model.Category
import com.valrino.domain.category.model.Tag
import com.valrino.domain.category.model.TagSlider
import com.valrino.domain.category.usecase.GetCategoryTagsUseCase
import com.valrino.domain.category.usecase.GetSportsUseCase
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tagmapper.TagUiMapper
import result.Failure
import result.Success
import result.flatMap
import result.map
import timber.log.Timber
import app.network.error.toMessage

class SportTagViewModel(
    private val tagsBySportUseCase: GetCategoryTagsUseCase,
    private val categoriesUseCase: GetSportsUseCase,
    private val tagUiMapper: TagUiMapper,
    private val appConfig: AppConfig,
    tagUseCase: GetTagVideosUseCase,
    savedStateHandle: SavedStateHandle,
) :
    TagBaseViewModel(tagUseCase) {

    /**
     * Public and decoded once from the route. Its sport may be empty, which triggers the fallbacks
     * below.
     */
    val sportDestination = savedStateHandle.toRoute<SportTagDestination>()
    /**
     * A buffered channel lets the item callbacks use trySend without suspending. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val tagChannel =
        Channel<Any>(Channel.BUFFERED)
    val stateFlow = tagChannel.receiveAsFlow()

    init {
        setState(State.Loading())
        viewModelScope.launch {
            // flatMap chains the two requests: if fetchSports fails, fetchTags never runs and that
            // Failure passes through. Both branches yield a Pair of categories and tags, so the
            // when below treats them alike.
            val result = if (!appConfig.isMobile()) {
                categoriesUseCase.fetchSports(false)
                    .flatMap { categories ->
                        val sport =
                            sportDestination.sport.ifEmpty { categories.first().tags }
                        tagsBySportUseCase.fetchTags(sport).map { Pair(categories, it) }
                    }
            } else {
                tagsBySportUseCase.fetchTags(sportDestination.sport).map { Pair(persistentListOf<Category>(), it) }
            }
            when (result) {
                is Success -> {
                    val (categories, teams) = result.value
                    // Each category becomes a TagSlider. Its id string is converted with toInt,
                    // its name goes into persianTagName, and every slider gets the same fixed
                    // color string.
                    val tabItem =
                        categories.map { category ->
                            TagSlider(
                                id = category.id.toInt(),
                                tagName = category.tags,
                                persianTagName = category.name,
                                iconUrl = category.picture,
                                color = "#11121A",
                                index = category.index
                            )
                        }.toImmutableList()

                    var sportTag = sportDestination.sport
                    // Same fallback as in the fetch. On mobile, categories is empty, so an empty
                    // route sport stays empty here.
                    if (sportTag.isEmpty()) sportTag = categories.firstOrNull()?.tags ?: sportTag

                    // mapNotNull drops tags the mapper turns into null. The mapper receives
                    // tagChannel::trySend as its event callback.
                    val tagUiItems = teams.mapNotNull { tag ->
                        tagUiMapper.map(tag, null, false, tagChannel::trySend)
                    }.toImmutableList()

                    // Sliders are re-indexed by their position in the list
                    val sportSliders =
                        tabItem.mapIndexed { index, slider -> slider.copy(index = index) }.toImmutableList()

                    // selectedTag is the slider whose tagName equals sportTag, or null; on mobile
                    // the sports list is empty, so it is always null. Header focus is requested
                    // only when the route itself gave a non-blank sport, not when the fallback
                    // chose one. Only the first slider goes to slider; every slider is removed
                    // from tagUiItems.
                    setState(
                        TagUiState(
                            information = extractInformation(teams)!!,
                            slider = tagUiItems.filterIsInstance<TagUiItem.Slider>().firstOrNull(),
                            selectedTag = sportSliders.firstOrNull { it.tagName == sportTag },
                            loadState = ReadyState(),
                            shouldHeaderRequestFocus = sportDestination.sport.isNotBlank(),
                            sports = sportSliders,
                            tagUiItems = tagUiItems.filterNot { it is TagUiItem.Slider }.toImmutableList()
                        ).toSuccess()
                    )
                }

                is Failure -> {
                    // The error message is logged before the error state is published.
                    Timber.e(result.error.toMessage())
                    setState(result.error.toError())
                }
            }
        }
    }
}
