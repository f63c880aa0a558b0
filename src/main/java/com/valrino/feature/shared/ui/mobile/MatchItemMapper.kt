/*
 * Builds lazy-list keys from a match id and its row title, so the same match stays unique across
 * rows.
 */
package com.valrino.feature.shared.ui.mobile

import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow

internal class MatchItemMapper(private val row: MatchRow) : (MatchItem) -> Any {
    override fun invoke(matchItem: MatchItem) =
        matchItem.id to row.title
}
