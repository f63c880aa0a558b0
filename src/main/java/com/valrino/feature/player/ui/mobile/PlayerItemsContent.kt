/*
 * Adds one ActionButton row per Language to a lazy list, keyed by matchId. The row whose matchId
 * equals selectedIndex is struck through. A click reports that matchId and then dismisses.
 */
package com.valrino.feature.player.ui.mobile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.valrino.core.model.Language
import kotlinx.collections.immutable.ImmutableList

internal fun LazyListScope.PlayerItemsContent(
    items: ImmutableList<Language>,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // matchId values must be unique, since a lazy list rejects duplicate keys.
    items(items, key = Language::matchId) { language ->
        ActionButton(
            title = language.toString(),
            strike = language.matchId == selectedIndex,
            onClick = {
                onItemClick(language.matchId)
                onDismiss()
            }
        )
    }
}
