/*
 * Groups TopItem values in an ItemList under a single title.
 */
package com.valrino.core.model

import collections.ItemList

data class TopRowItem(
    val title: String,
    val tags: ItemList<TopItem>
)
