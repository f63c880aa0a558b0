/*
 * Provides lazy-list item content for a match row: a no-data placeholder and a bold, formatted row
 * title, both built as LazyItemScope extension lambdas.
 */
package com.valrino.feature.shared.ui.mobile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchRow
import com.valrino.designsystem.component.mobile.NoDataLabel
import theme.LocalAppTypography
import util.formatTitle

// Shows a placeholder when the row is missing or has no items.
private fun matchRowContent(row: MatchRow?): @Composable LazyItemScope.() -> Unit = {
    val items = row?.items
    if (items == null || items.isEmpty()) {
        // When the row has items, the lambda emits nothing at all, so the caller must render those
        // items itself.
        NoDataLabel(PaddingValues(horizontal = 16.dp, vertical = 8.dp))
    }
}

/**
 * The theme's rowTitle style is copied with its weight forced to bold, and the title passes
 * through formatTitle first.
 */
private fun matchRowTitleContent(row: MatchRow): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = formatTitle(row.title),
        style = LocalAppTypography.current.rowTitle.copy(fontWeight = FontWeight.Bold)
    )
}
