/*
 * Paints a round indicator into a DrawScope, with optional text drawn above it. The class itself
 * is a (DrawScope) -> Unit, so an instance can be passed straight to a Canvas or drawBehind as its
 * draw block. The text and the style are read from State each time it is invoked, so changes show
 * on the next draw without building a new drawer.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

// Draws two circles around the centre and, when set, the text just above the centre.
class CanvasTextDrawer(
    val backgroundColor: Color,
    val accentColor: Color,
    val textMeasurer: TextMeasurer,
    val text: MutableState<String?>,
    val textStyle: State<TextStyle>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The radius is half the height and the centre defaults to the DrawScope centre, so the
        // disc spans the full height of the area.
        drawScope.drawCircle(
            color = backgroundColor,
            radius = drawScope.size.height / 2,
        )
        // The accent disc is a third of the outer radius: for a height of 120 the radii are 60 and
        // 20.
        drawScope.drawCircle(
            color = accentColor,
            radius = drawScope.size.height / 6,
        )
        if (text.value != null) {
            val currentText = text.value ?: ""
            val result =
                textMeasurer.measure(
                    text = currentText,
                    style = textStyle.value,
                )
            // x centres the text horizontally. y puts its top 1.6 text heights above the centre,
            // so its bottom sits 0.6 heights above. For text 20 px tall, it runs from centre.y
            // minus 32 to centre.y minus 12, clear of the 1/6-height accent disc only when the
            // text is tall enough.
            drawScope.drawText(
                textLayoutResult = result,
                topLeft =
                    Offset(
                        x = drawScope.center.x - result.size.width / 2,
                        y = drawScope.center.y - result.size.height * 1.6f,
                    ),
            )
        }
    }
}
