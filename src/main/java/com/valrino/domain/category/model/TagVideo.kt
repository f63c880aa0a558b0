/*
 * Groups match items with a nextUrl, null by default, and an isLoading flag, false by default.
 */
package com.valrino.domain.category.model

import L8.ItemList
import com.valrino.core.model.MatchItem

data class TagVideo(
    val items: ItemList<MatchItem>,
    val nextUrl: String? = null,
    val isLoading: Boolean = false
)
