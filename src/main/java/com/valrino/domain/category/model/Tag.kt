/*
 * Describes a tag whose optional nestedData holds child Tags, forming a tree; title and sliderType
 * may be null.
 */
package com.valrino.domain.category.model

import collections.ItemList
import com.valrino.domain.category.usecase.SliderType

data class Tag(
    val id: String,
    val title: String? = null,
    val menuTitle: String,
    val sliderType: SliderType?,
    val hasMenu: Boolean,
    val data: TagData,
    val nestedData: ItemList<Tag>? = null,
)
