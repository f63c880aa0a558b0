/*
 * Gathers the state of a tag screen into one immutable data class; only information must be
 * supplied, and every other field has a default.
 */
package com.valrino.feature.category.model

import com.valrino.domain.category.model.TagInformation
import com.valrino.domain.category.model.TagSlider
import com.valrino.feature.category.viewmodel.CategoryLoading
import com.valrino.feature.category.viewmodel.CategoryUiState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A fresh instance starts in CategoryLoading with focus on FocusArea.HEADER, no header focus
 * request, zero collapsing offset, not followed, and empty sports, leagues and item lists. slider,
 * selectedTag and tabItems start as null, which is distinct from empty.
 */
data class TagUiState(
    val information: TagInformation,
    val slider: TagUiItem.Slider? = null,
    val collapsingOffset: Float = 0F,
    val followed: Boolean = false,
    val selectedTag: TagSlider? = null,
    val tabItems: ImmutableList<TagTab>? = null,
    val loadState: CategoryUiState = CategoryLoading,
    val focusArea: FocusArea = FocusArea.HEADER,
    val shouldHeaderRequestFocus: Boolean = false,
    val sports: ImmutableList<TagSlider> = persistentListOf(),
    val leagues: ImmutableList<TagSlider> = persistentListOf(),
    val tagUiItems: ImmutableList<TagUiItem> = persistentListOf()
)
