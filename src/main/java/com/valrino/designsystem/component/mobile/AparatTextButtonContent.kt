/*
 * Builds row content for a text button: one short, bold, centred label from a string resource that
 * can fade with a shared alpha Animatable. The lambda only reads alphaAnim, so the label changes
 * only while something else animates it.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Returns a lambda rather than emitting UI directly, so it can be passed as a button's RowScope
 * content. Font padding is off, so the 8 or 10 sp text fits the 2.dp vertical padding without
 * extra platform spacing.
 */
internal fun AparatTextButtonContent(
    animated: Boolean,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    compact: Boolean,
): @Composable RowScope.() -> Unit = {
    val modifier = if (animated) {
        // When animated is true, alpha follows alphaAnim through graphicsLayer, which reads the
        // value at draw time, so each animation frame redraws the label without recomposing it.
        Modifier.graphicsLayer { alpha = alphaAnim.value }
    } else {
        // The plain Modifier adds no graphics layer, and the label keeps its default full opacity.
        Modifier
    }
    Text(
        text = stringResource(2131886325),
        modifier = modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = if (compact) 10.sp else 8.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )
}
