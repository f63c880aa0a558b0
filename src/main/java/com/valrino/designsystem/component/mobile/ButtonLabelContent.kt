/*
 * Produces content for a selectable option: a radio indicator and a single-line label in a padded,
 * full-width row with 8.dp between them.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import palette.InactiveColor
import theme.LocalAppColors
import theme.LocalAppTypography

internal fun ButtonLabelContent(
    selected: Boolean,
    label: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(4.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null and enabled is false, so this radio button only shows state and ignores
        // taps. Because it is disabled, the third and fourth positional colours are the ones
        // drawn: accent when selected, InactiveColor otherwise.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = false,
            colors = RadioButtonColors(
                LocalAppColors.current.accent,
                InactiveColor,
                LocalAppColors.current.accent,
                InactiveColor,
            ),
        )
        // weight(1f) gives the label all width left after the radio button, and maxLines = 1 keeps
        // long labels on one line.
        Text(
            text = label,
            style = LocalAppTypography.current.label.copy(fontWeight = FontWeight(600)),
            modifier = Modifier.weight(1f).padding(horizontal = 2.dp, vertical = 8.dp),
            maxLines = 1,
        )
    }
}
