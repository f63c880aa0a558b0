/*
 * Holds a TagUiState in a StateFlow and updates it for paged video rows and the collapsing slider
 * offset, with helpers that subclasses use to build the state from fetched tags. requestMoreVideos
 * marks the matching video item as loading, fetches the next page, then appends its videos through
 * appendVideos. appendVideos walks the item tree with updateVideoItems, including items nested in
 * promoted items. State writes that depend on the current value go through compareAndSet loops.
 */
package com.valrino.feature.category.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.domain.category.model.Tag
import com.valrino.domain.category.model.TagData
import com.valrino.domain.category.model.TagInformation
import com.valrino.core.model.MatchItem as Video
import com.valrino.domain.category.usecase.GetTagVideosUseCase
import com.valrino.feature.category.model.TagTab
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.onFailure
import result.onSuccess
import timber.log.Timber
import app.network.error.toMessage

abstract class TagBaseViewModel(
    private val tagUseCase: GetTagVideosUseCase
) : ViewModel() {
    protected val mutableState = MutableStateFlow<State<TagUiState>>(State.Loading())
    val state = mutableState.asStateFlow()

    protected fun setState(state: State<TagUiState>) {
        mutableState.value = state
    }

    /**
     * Does nothing without UI data or while the item with this id is already loading, which keeps
     * one page request per item at a time.
     */
    internal fun requestMoreVideos(id: String, nextUrl: String?) {
        val uiState = state.value.data ?: return
        if (hasLoadingVideo(uiState.tagUiItems, id)) return
        appendVideos(id, loading = true, next = null, videos = persistentListOf())
        viewModelScope.launch {
            // A null nextUrl is sent as an empty query. On failure the loading flag is cleared and
            // the item's nextUrl is set to null.
            tagUseCase.fetchTagVideos(query = nextUrl.orEmpty())
                .onSuccess {
                    appendVideos(id, loading = false, next = it.nextUrl, it.items.toImmutableList())
                }
                .onFailure {
                    Timber.e(it.toMessage())
                    appendVideos(id, loading = false, next = null, persistentListOf())
                }
        }
    }

    /**
     * Stores the offset as collapsingOffset of a Success state; returns with no change when there
     * is no UI data.
     */
    internal fun setSliderOffset(offset: Float) {
        val uiState = state.value.data ?: return
        do {
            val oldValue = state.value
            val sliderOffsetState = uiState.copy(collapsingOffset = offset).toSuccess()
        } while (!mutableState.compareAndSet(oldValue, sliderOffsetState))
    }

    /**
     * Each retry rebuilds the items from the latest state, so a change written by another caller
     * between read and write is not overwritten.
     */
    private fun appendVideos(itemId: String, loading: Boolean, next: String?, videos: ImmutableList<Video>) {
        do {
            val oldValue = state.value
            val tagUiItems = updateVideoItems(
                oldValue.data?.tagUiItems ?: persistentListOf(), itemId, loading, next, videos
            )
            // Without UI data the current state is kept as it is
            val uiState = oldValue.data?.copy(tagUiItems = tagUiItems)?.toSuccess() ?: oldValue
        } while (!mutableState.compareAndSet(oldValue, uiState))
    }

    companion object {
        /**
         * Searches promoted items recursively; true only for a Video item with this id whose data
         * is loading.
         */
        private fun hasLoadingVideo(tagUiItems: ImmutableList<TagUiItem>, itemId: String?): Boolean =
            tagUiItems.any {
                when (it) {
                    is TagUiItem.PromotedItem -> hasLoadingVideo(it.nestedTags, itemId)
                    is TagUiItem.Video -> it.itemId == itemId && it.videoData.isLoading
                    else -> false
                }
            }

        private fun updateVideoItems(
            tagUiItems: ImmutableList<TagUiItem>,
            itemId: String,
            loading: Boolean,
            next: String?,
            videos: ImmutableList<Video>
        ): ImmutableList<TagUiItem> = tagUiItems.map { item ->
            when (item) {
                is TagUiItem.PromotedItem -> {
                    val nestedTags = item.nestedTags
                    val updatedNestedTags = updateVideoItems(nestedTags, itemId, loading, next, videos)
                    if (updatedNestedTags !== nestedTags) item.copy(nestedTags = updatedNestedTags) else item
                }

                is TagUiItem.Video -> {
                    // With loading true, only the flag is set; otherwise the new videos are placed
                    // after the existing ones and the next URL replaces the old one.
                    if (item.itemId == itemId)
                        // Example: existing items [v1, v2] and new videos [v3] give [v1, v2, v3]
                        // with isLoading false.
                        item.run {
                            copy(
                                videoData = if (loading) videoData.copy(isLoading = true)
                                else videoData.copy(items = (videoData.items + videos).toImmutableList(), nextUrl = next, isLoading = false)
                            )
                        }
                    else item
                }

                else -> item
            }
        }.toImmutableList()

        /**
         * Takes the information of the first tag whose data is TagData.Information; first() throws
         * NoSuchElementException when there is none.
         */
        fun extractInformation(items: ImmutableList<Tag>): TagInformation? = items.map(Tag::data)
            .filterIsInstance<TagData.Information>()
            .map { it.information }
            .first()

        // A single tab is not shown as a menu
        fun extractMenuTabs(items: ImmutableList<TagUiItem>): ImmutableList<TagTab> = items.withIndex()
            .filter { it.value.hasMenu }
            .mapIndexed { index, indexedValue ->
                TagTab(
                    index = index,
                    itemIndex = indexedValue.index,
                    id = indexedValue.value.itemId,
                    label = indexedValue.value.tabTitle,
                )
            }.let {
                // index counts tabs while itemIndex keeps the item's position: menu items at
                // positions 0 and 2 of [A, B, C] give tabs (0, 0) and (1, 2); a lone menu item
                // yields no tabs.
                if (it.size == 1) persistentListOf()
                else it.toImmutableList()
            }
    }
}
