/*
 * Builds the content of a match list as one lazy-list builder. It emits the optional tags, then
 * each row with its header and items, then a schedule header, the featured items unless they are
 * hidden, a featured footer, the optional header and footer rows, and the leading and trailing top
 * items. The order of the calls in invoke is the order on screen. The schedule header's key ties
 * it to scrollToScheduleHeader, which selecting an option launches in the given scope.
 */
package com.valrino.feature.shared.ui.mobile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.ScheduleItem
import com.valrino.core.model.TopRowItem
import com.valrino.designsystem.component.mobile.addScheduleHeader
import itemlists.addRowItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy-list builder
 * lambda is expected.
 */
internal class LazyListContent(
    private val tags: List<MatchItem>,
    private val rows: List<MatchRow>,
    private val extras: List<ScheduleItem>,
    private val onTagClick: (Any?) -> Unit,
    private val onControl: (String) -> Unit,
    private val onLeadingClick: (Any?) -> Unit,
    private val onTrailingClick: (Any?) -> Unit,
    private val listState: LazyListState,
    private val featured: MatchRow?,
    private val headerRow: MatchRow?,
    private val footerRow: MatchRow?,
    private val leadingItem: TopRowItem?,
    private val trailingItem: TopRowItem?,
    private val title: String,
    private val scope: CoroutineScope,
    private val hideFeatured: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        if (tags.isNotEmpty()) {
            listScope.item {
                TagsContent(tags, onTagClick)
            }
        }
        for (row in rows) {
            addScheduleHeader(listScope) {
                RowHeader(row)
            }
            val items = row.items
            // Keys pair the item id with the row title, so a match with id "m1" in rows "Today"
            // and "Live" gets the distinct keys ("m1", "Today") and ("m1", "Live"); lazy-list keys
            // must be unique across the whole list.
            listScope.items(items, key = MatchItemMapper(row)) { item ->
                MobileMatchListItem(item, row, onTagClick)
            }
        }

        // This key must stay equal to the string that scrollToScheduleHeader searches for, or
        // selecting an option scrolls to the top instead.
        addScheduleHeader(listScope, "schedule_header") {
            ScheduleHeader(
                title,
                extras,
                onSelect = {
                    onControl(it)
                    scope.launch { scrollToScheduleHeader(listState) }
                }
            )
        }
        if (!hideFeatured) {
            val items = featured?.items
            if (items != null && items.isNotEmpty()) {
                // Featured items are keyed by the bare id string, which can never equal a row
                // item's pair key, so the same match can appear in both places.
                listScope.items(items, key = MatchItemIdReference) { item ->
                    FeaturedMatchItem(item, onTagClick)
                }
            }
        }
        // The footer is emitted even when featured is null or hidden and receives the flag itself.
        listScope.item {
            FeaturedRowFooter(featured, hideFeatured)
        }
        if (headerRow != null) {
            addRowItem(listScope, headerRow, onTagClick)
        }
        if (footerRow != null) {
            addRowItem(listScope, footerRow, onTagClick)
        }
        if (leadingItem != null) {
            listScope.item {
                TopRowItemContent(leadingItem, onLeadingClick)
            }
        }
        if (trailingItem != null) {
            listScope.item {
                TopRowItemContent(trailingItem, onTrailingClick)
            }
        }
    }
}
