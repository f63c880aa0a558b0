package com.valrino.designsystem.component.mobile.collapselayout

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * One handler serves two callbacks chosen by kind: 0 returns an offset from the state, any other
 * value writes a measured width into it.
 */
class CollapseOffsetHandler(
    private val offsetState: MutableFloatState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Vertical offset taken from the state, no horizontal shift
            0 -> {
                // Rounds to the nearest pixel, so 12.5 becomes 13 and -12.5 becomes -12.
                val intPx = offsetState.floatValue.roundToInt()
                IntOffset(0, intPx)
            }
            // Stores the measured width of the laid out content
            else -> {
                // Throws ClassCastException if kind is not 0 and p1 is not LayoutCoordinates.
                val coordinates = p1 as LayoutCoordinates
                val width = coordinates.size.width.toFloat()
                offsetState.floatValue = width
                Unit
            }
        }
    }
}
