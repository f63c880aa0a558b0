/*
 * Applies the value held in state to a scope, with kind choosing how. Kinds 0 and 2, and any other
 * kind, pass it as a float to a GraphicsLayerScope; kind 1 may draw a rectangle in the state's
 * color; kind 3 converts a Dp to pixels and returns a PackedOffset. All other paths return Unit.
 */
package app.ui.graphics

import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.t_2
import app.compose.lambda.HashStringHelper
import drawing.DrawScope
import functions.Consumer
import units.Density
import units.Dp
import units.PackedOffset

class StateBoundLambda(
    val state: c1_2<*>,
    val kind: Int
) : Consumer<Any> {
    override fun invoke(scope: Any): Any? {
        when (kind) {
            0 -> (scope as GraphicsLayerScope).e((state.value as Number).toFloat())
            1 -> {
                val drawScope = scope as DrawScope
                val color = (state.value as t_2).a
                if (!t_2.c(color, t_2.h)) {
                    HashStringHelper.drawRect(drawScope, color, 0L, 0L, 0.0f, 126)
                }
            }
            2 -> (scope as GraphicsLayerScope).a((state.value as Number).toFloat())
            3 -> {
                // Packs the converted value into the high 32 bits; the low 32 bits stay 0
                val offset = (scope as Density).toPx((state.value as Dp).value).toLong() shl 32 or (0L and 0xffffffffL)
                return PackedOffset(offset)
            }
            else -> (scope as GraphicsLayerScope).a((state.value as Number).toFloat())
        }
        return Unit
    }
}
