/*
 * Draws a header backdrop: a remote image cropped to fill a full-width box of the given height,
 * covered by stacked layers that darken it toward the bottom and, through alpha, as a whole.
 * GradientColors supplies the fade stops that CollapseBackground hands to a vertical gradient.
 */
package com.valrino.designsystem.component.mobile.collapselayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.persistentListOf
import theme.LocalAppColors

/**
 * Sixteen stops of one dark color whose alpha rises from 0 to fully opaque; a vertical gradient
 * spaces them evenly, so the top stays clear and the bottom turns solid.
 */
val GradientColors = persistentListOf(
    Color(0xFF0C0D12).copy(alpha = 0.0F),
    Color(0xFF0C0D12).copy(alpha = 0.0084F),
    Color(0xFF0C0D12).copy(alpha = 0.0324F),
    Color(0xFF0C0D12).copy(alpha = 0.0704F),
    Color(0xFF0C0D12).copy(alpha = 0.1207F),
    Color(0xFF0C0D12).copy(alpha = 0.1815F),
    Color(0xFF0C0D12).copy(alpha = 0.2512F),
    Color(0xFF0C0D12).copy(alpha = 0.3281F),
    Color(0xFF0C0D12).copy(alpha = 0.4105F),
    Color(0xFF0C0D12).copy(alpha = 0.4968F),
    Color(0xFF0C0D12).copy(alpha = 0.5852F),
    Color(0xFF0C0D12).copy(alpha = 0.674F),
    Color(0xFF0C0D12).copy(alpha = 0.7616F),
    Color(0xFF0C0D12).copy(alpha = 0.8463F),
    Color(0xFF0C0D12).copy(alpha = 0.9263F),
    Color(0xFF0C0D12),
)

/**
 * alpha drives only the topmost overlay: at 0 the image shows through the tint and gradient, at 1
 * it is covered by the solid dark color.
 */
@Composable
fun CollapseBackground(
    backgroundUrl: String,
    alpha: Float,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        AsyncImage(
            model = backgroundUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Theme tint, then the fade gradient, then an overlay whose alpha follows the caller
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(LocalAppColors.current.background.copy(alpha = 0.7F))
                .background(Brush.verticalGradient(GradientColors))
                .background(Color(0xFF0C0D12).copy(alpha = alpha))
        )
    }
}
