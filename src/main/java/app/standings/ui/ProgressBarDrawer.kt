/*
 * Paints a two-part horizontal bar in which the left part's width is value/max of the area and the
 * right part fills the rest; highlighted swaps which part gets color and which gets
 * AppPalette.Inactive.
 */
package app.standings.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.colors.AppPalette

private class ProgressBarDrawer(
    val max: Float,
    val value: Float,
    val highlighted: Boolean,
    val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // A max of zero or less fills the whole area with Inactive and returns before the division
        // by max.
        if (max <= 0f) return drawScope.drawRect(AppPalette.Inactive)
        val width = drawScope.size.width
        val height = drawScope.size.height
        // For example, width 200, value 30 and max 120 give a 50-wide first part and a 150-wide
        // remainder.
        val progressWidth = width * (value / max)
        val remainingWidth = width - progressWidth
        drawScope.drawRect(
            size = Size(progressWidth, height),
            color = if (highlighted) AppPalette.Inactive else color
        )
        drawScope.drawRect(
            topLeft = Offset(progressWidth, 0f),
            size = Size(remainingWidth, height),
            color = if (highlighted) color else AppPalette.Inactive
        )
    }
}
