package com.valrino.designsystem.component.mobile.collapselayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The collapsing header's background image [media] over [viewHeight], darkened as [collapseProgress] rises, with an optional [toolbar] over it. */
@Composable
fun GradientColors(
    media: String,
    collapseProgress: Float,
    viewHeight: Dp,
    toolbar: (@Composable () -> Unit)?,
) {
    // Clamped to 0..1, so overscroll values outside that range never reach the background.
    CollapseBackground(media, collapseProgress.coerceIn(0f, 1f), viewHeight)
    toolbar?.invoke()
}
