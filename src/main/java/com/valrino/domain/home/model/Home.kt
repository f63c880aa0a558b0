/*
 * Holds the assembled sections of the home screen. Each row field is nullable and defaults to
 * null, and the match and slider lists default to empty, so a partial screen can still be built.
 */
package com.valrino.domain.home.model

import lists.ItemList

import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.TopRowItem

import kotlinx.collections.immutable.persistentListOf

data class Home(
    val topGames: TopRowItem? = null,
    val topTeams: TopRowItem? = null,
    val otherVideos: MatchRow? = null,
    val footballVideos: MatchRow? = null,
    val matches: ItemList<MatchRow> = persistentListOf(),
    val slider: ItemList<MatchItem> = persistentListOf()
)
