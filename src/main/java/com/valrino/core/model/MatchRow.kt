/*
 * Holds a titled row of match items with a live flag; maxItems defaults to 5.
 */
package com.valrino.core.model

import lists.ItemList

data class MatchRow(
    val title: String,
    val isLive: Boolean,
    val maxItems: Int = 5,
    val items: ItemList<MatchItem>
)
