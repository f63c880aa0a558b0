/*
 * Renders one of two TV content slots, picked by kind: 0 draws a text label faded by a captured
 * State, and any other value handles the empty case of a match row. captured is cast without
 * checks, so it must fit the kind; isPlaceholder swaps each case for a simpler form.
 */
package com.valrino.designsystem.component.tv

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.valrino.core.model.MatchRow
import com.valrino.designsystem.component.mobile.Divider
import com.valrino.designsystem.component.mobile.NoDataLabel
import theme.LocalAppTypography

class TvContentLambda2(
    private val kind: Int,
    private val captured: Any?,
    private val isPlaceholder: Boolean,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Button label, faded by the captured alpha state unless flagged
            0 -> {
                // Throws ClassCastException if captured is not a State; with isPlaceholder set,
                // its value is never read.
                val state = captured as State<*>
                val pressMod = if (!isPlaceholder) {
                    // Any Number value works here, converted to Float for the alpha modifier.
                    Modifier.alpha((state.value as Number).toFloat())
                } else {
                    Modifier
                }
                Text(
                    text = stringResource(2131886325),
                    modifier = pressMod.padding(horizontal = 8.dp),
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        fontSize = LocalAppTypography.current.label.fontSize,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
            // List item shown for a match row without items
            else -> {
                // A null row counts as having no items, so it shows the label; a row with items
                // draws nothing, and a placeholder draws only a divider.
                val matchRow = captured as MatchRow?
                if (isPlaceholder) {
                    Divider()
                } else if (matchRow?.items.isNullOrEmpty()) {
                    NoDataLabel(PaddingValues(16.dp, 8.dp, 16.dp, 8.dp))
                }
            }
        }
    }
}
