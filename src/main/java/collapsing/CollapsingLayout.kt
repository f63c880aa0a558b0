package collapsing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * A [header] above [content] that scrolls away with the content down to [collapsedHeight] and comes
 * back when the content is scrolled to its top. The header gets its visible height; [onOffsetChanged]
 * gets how far it has collapsed, from 0 (open) to 1 (collapsed).
 */
@Composable
fun CollapsingLayout(
    collapsedHeight: Dp,
    header: @Composable BoxScope.(Dp) -> Unit,
    content: @Composable () -> Unit,
    onOffsetChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val collapsedPx = with(density) { collapsedHeight.toPx() }
    var expandedPx by remember { mutableFloatStateOf(0f) }
    var offsetPx by remember { mutableFloatStateOf(0f) }
    val currentOnOffsetChanged by rememberUpdatedState(onOffsetChanged)
    val connection = remember(collapsedPx) {
        object : NestedScrollConnection {
            // Scrolling up collapses the header before the content moves; scrolling down opens it
            // with what the content leaves over at its top.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0f) Offset(0f, consume(available.y)) else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0f) Offset(0f, consume(available.y)) else Offset.Zero

            private fun consume(dy: Float): Float {
                val range = (expandedPx - collapsedPx).coerceAtLeast(0f)
                val next = (offsetPx + dy).coerceIn(-range, 0f)
                val used = next - offsetPx
                offsetPx = next
                if (range > 0f) currentOnOffsetChanged(-next / range)
                return used
            }
        }
    }
    Column(modifier = modifier.nestedScroll(connection)) {
        val visiblePx = (expandedPx + offsetPx).coerceAtLeast(0f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clipToBounds()
                .layout { measurable, constraints ->
                    // The header is measured at its full height and shown cut to the visible part.
                    val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                    expandedPx = placeable.height.toFloat()
                    val height = (placeable.height + offsetPx).roundToInt().coerceIn(0, placeable.height)
                    layout(placeable.width, height) { placeable.place(0, offsetPx.roundToInt()) }
                },
        ) {
            header(with(density) { visiblePx.toDp() })
        }
        Box(modifier = Modifier.weight(1f)) { content() }
    }
}
