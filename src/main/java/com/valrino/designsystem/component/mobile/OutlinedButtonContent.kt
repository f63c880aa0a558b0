/*
 * Builds the inner row of an outlined button: an optional 18dp icon followed by an 8dp gap, then a
 * centered label passed through localizeDigits under the alias formatLabel.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import util.localizeDigits as formatLabel

/**
 * Content of an outlined button: an optional icon, tinted with [iconTint] or else
 * [contentColor], followed by the centered label.
 */
internal fun OutlinedButtonContent(
    icon: Int?,
    iconTint: Color?,
    contentColor: Color,
    text: String,
    textStyle: TextStyle,
): @Composable RowScope.() -> Unit = {
    if (icon != null) {
        // If iconTint is null, the icon falls back to contentColor.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconTint ?: contentColor,
        )
        // The spacer exists only when an icon does, so a text-only button has no leading gap.
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(
        text = formatLabel(text),
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
