/*
 * Fills a LazyListScope with one of five list layouts, chosen by the index given at construction
 * and built from the same items list. Indices 0, 1, 3 and the default each add one items block the
 * size of the list, with a content-type getter and a per-item content lambda. Index 2 walks team
 * sections instead and adds an optional header followed by a player block for each section.
 * Indices 0 and 2 pass a null key, so those rows are keyed by position.
 */
package com.valrino.feature.account.ui.mobile

import androidx.compose.foundation.lazy.LazyListScope
import com.valrino.designsystem.component.mobile.ListItemLookup
import com.valrino.feature.category.ui.mobile.tag.TagLazyItemLambda
import com.valrino.feature.detail.model.TeamSectionInfo
import com.valrino.feature.player.ui.mobile.IndexedLookupFunction
import detail.PositionHeaderContent
import incident.IncidentKey
import kotlinx.collections.immutable.ImmutableList
import app.ui.lambda.CallbackAdapter
import app.ui.lambda.IndexedItemGetter

private class LazyListContentBuilder(
    private val items: ImmutableList<*>,
    private val index: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        when(index) {
            0 -> {
                val itemSize = items.size
                val itemType = IndexedItemGetter(11, items, false)
                val lambda = IncidentListLambda(items, items, 0)
                p1.items(itemSize, null, itemType, lambda)
            }
            1 -> {
                val itemSize = items.size
                val itemKey = IndexedItemGetter(17, items)
                val itemType = IndexedItemGetter(18, items, false)
                val lambda = TagLazyItemLambda(0, items)
                p1.items(itemSize, itemKey, itemType, lambda)
            }
            2 -> {
                // Sections are emitted in list order, each with its header placed above its
                // players.
                for (teamSection in items as Iterable<TeamSectionInfo>) {
                    val positionHeader = teamSection.positionHeader
                    // A header item is added only when positionHeader is non-null.
                    if (positionHeader != null) {
                        val headerContent = PositionHeaderContent(teamSection, 1)
                        p1.item(content = headerContent)
                    }
                    val teamPlayers = teamSection.teamPlayers
                    val itemSize = teamPlayers.size
                    val itemType = ListItemLookup(teamPlayers, 8, false)
                    val lambda = LazyItemContent(teamPlayers, teamSection, 2)
                    // For example, two sections with 3 and 4 players, where only one has a header,
                    // add 1 + 3 + 4 = 8 items.
                    p1.items(itemSize, null, itemType, lambda)
                }
            }
            3 -> {
                // Index 3 builds its key getter around an IncidentKey, unlike index 0, which
                // passes no key.
                val incidentKey = IncidentKey(0)
                val itemSize = items.size
                val itemKey = CallbackAdapter(18, incidentKey, items)
                val itemType = IndexedLookupFunction(12, items, false)
                val lambda = IncidentListLambda(items, items, 1)
                p1.items(itemSize, itemKey, itemType, lambda)
            }
            else -> {
                val itemSize = items.size
                val itemKey = IndexedLookupFunction(13, items)
                val itemType = IndexedLookupFunction(14, items, false)
                val lambda = TagLazyItemLambda(1, items)
                p1.items(itemSize, itemKey, itemType, lambda)
            }
        }
    }
}
