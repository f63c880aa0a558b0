/*
 * Contract exposing a MatchRow together with a hasLoadMore boolean flag.
 */
package com.valrino.feature.category.model

import com.valrino.core.model.MatchRow

interface MatchRowData {
    val hasLoadMore: Boolean
    val matchesRow: MatchRow
}
