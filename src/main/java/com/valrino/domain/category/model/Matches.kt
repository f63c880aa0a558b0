/*
 * Bundles a title and image with an ItemList of MatchItem entries.
 */
package com.valrino.domain.category.model

import collections.ItemList
import com.valrino.core.model.MatchItem

data class Matches(
    val title: String,
    val image: String,
    val items: ItemList<MatchItem>
)
