/*
 * Holds the home screen state as one immutable value, with list fields defaulting to empty lists
 * and optional sections defaulting to null. The two TV lists are derived from topTeams and
 * topGames each time an instance is built.
 */
package com.valrino.feature.home.model

import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.ScheduleItem
import com.valrino.core.model.TopRowItem
import itemlist.ItemList
import kotlinx.collections.immutable.persistentListOf

data class HomeUiState(
    val date: String = "",
    val rating: Rating? = null,
    val topGames: TopRowItem? = null,
    val topTeams: TopRowItem? = null,
    val liveRefreshing: Boolean = false,
    val listRefreshing: Boolean = false,
    val footballVideos: MatchRow? = null,
    val otherVideos: MatchRow? = null,
    val home: ItemList<MatchRow> = persistentListOf(),
    val slider: ItemList<MatchItem> = persistentListOf(),
    val matchList: ItemList<MatchRow> = persistentListOf(),
    val schedules: ItemList<ScheduleItem> = persistentListOf(),
    val currentSlide: MatchItem? = null,
    val currentSlideIndex: Int = 0,
){
    /**
     * This is computed in the constructor, so a copy() with new topTeams recomputes it; a null
     * topTeams gives an empty list.
     */
    val topTeamsTv: ItemList<MatchRow> = topTeams?.toMatchRow("TOP_TEAM") ?: persistentListOf()

    val topGamesTv: ItemList<MatchRow> = topGames?.toMatchRow("TOP_GAME") ?: persistentListOf()

    /**
     * True only for a non-null slide that has call-to-action text and at least one of a non-empty
     * uuid, link or tags.
     */
    fun isSliderActionVisible(): Boolean {
        return currentSlide != null && currentSlide.callToActionText.isNotEmpty() &&
                (currentSlide.uuid.isNotEmpty() || currentSlide.link.isNotEmpty() || currentSlide.tags.isNotEmpty())
    }
}
