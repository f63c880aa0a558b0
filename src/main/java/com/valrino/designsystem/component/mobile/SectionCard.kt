/*
 * Lays out one block of a screen in a full-width column: an optional title padded 16dp on each
 * side, the caller's content, and then an optional centred "more" text button. The title and the
 * button show only when their arguments are non-null.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valrino.designsystem.R

/** A section: the optional [title], [content], then a "more" button for [onMoreClick] when there is one. */
@Composable
fun SectionCard(
    onMoreClick: (() -> Unit)?,
    title: String?,
    modifier: Modifier?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null modifier falls back to the plain Modifier, so fillMaxWidth always applies.
    Column((modifier ?: Modifier).fillMaxWidth()) {
        if (title != null) SectionTitle(title, Modifier.padding(horizontal = 16.dp))
        content()
        if (onMoreClick != null) {
            // Only the button is centred; the title and the content keep the column's start
            // alignment.
            TextActionButton(Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.more), onClick = onMoreClick)
        }
    }
}
