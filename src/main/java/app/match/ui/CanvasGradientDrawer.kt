/*
 * Draws three solid bands side by side across a DrawArea, each as tall as the area and as wide as
 * one of the three percentages of its width, placed left to right as middlePercent, bottomPercent,
 * topPercent.
 */
package app.match.ui

import androidx.compose.ui.graphics.Color
import base.UnitValue
import draw.DrawArea
import functions.Callback1

class CanvasGradientDrawer (val topPercent: Int, val middlePercent: Int, val bottomPercent: Int):Callback1 {
    override fun invoke(o: Any?) : Any? {
        val scope = (o as DrawArea)
        // packed size: width in the high 32 bits, height in the low 32 bits
        val height = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt())
        val width = Float.fromBits((scope.packedSize() shr 32).toInt())
        val firstWidth = topPercent / 100.0f * width
        // width2 and width3 unpack the same high half again, so all three bands are sized from one
        // width.
        val width2 = Float.fromBits((scope.packedSize() shr 32).toInt())
        val secondWidth = middlePercent / 100.0f * width2
        val width3 = Float.fromBits((scope.packedSize() shr 32).toInt())
        val thirdWidth = bottomPercent / 100.0f * width3
        val color = Color(4281303277L)
        val secondStart = secondWidth + 0.0f
        // Offsets pack x in the high half and y (always 0) in the low half, and sizes pack width
        // and height the same way. Example: width 200 with top 50, middle 30, bottom 20 gives
        // bands 0–60, 60–100 and 100–200. Percentages are not clamped, so a sum over 100 runs past
        // the right edge.
        scope.fillRect(
            color,
            ((secondStart + thirdWidth).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
            (firstWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0L
        )
        scope.fillRect(
            Color(4283387727L),
            (secondStart.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
            (thirdWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0L
        )
        scope.fillRect(
            Color(4285517719L),
            (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
            (secondWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0L
        )
        return UnitValue.INSTANCE
    }
}
