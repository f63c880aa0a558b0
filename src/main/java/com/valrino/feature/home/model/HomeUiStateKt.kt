/*
 * Wraps a TopRowItem as a one-row list so it can be shown like other match rows.
 */
@file:JvmName("HomeUiStateKt")

package com.valrino.feature.home.model

import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.TopItem
import com.valrino.core.model.TopRowItem
import itemlist.ItemList
import itemlists.itemListOf
import itemlists.toItemList

/**
 * The result always holds exactly one row, carrying the item's title and false.
 */
internal fun TopRowItem.toMatchRow(key: String) = itemListOf(
    MatchRow(
        title,
        false,
        items = tags.toMatchItems(key),
    )
)

/**
 * Each entry becomes a MatchItem whose first argument is key plus index, for example "TOP_GAME2"
 * for the third entry.
 */
private fun ItemList<TopItem>.toMatchItems(key: String) = mapIndexed { i, item ->
    MatchItem(
        "$key$i",
        "",
        "",
        item.tags,
        "",
        item.image,
        "",
    )
}.toItemList()
