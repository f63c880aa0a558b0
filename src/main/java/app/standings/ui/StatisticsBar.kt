package app.standings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Half of a comparison bar: filled in [color] by the home (or away) share of the two weights, from the middle outwards. */
@Composable
fun StatisticsBar(
    homeWeight: Float,
    awayWeight: Float,
    modifier: Modifier = Modifier,
    color: Color,
    isHomeSide: Boolean = false,
) {
    val total = homeWeight + awayWeight
    val share = if (total > 0f) (if (isHomeSide) homeWeight else awayWeight) / total else 0f
    Box(
        modifier = modifier.background(Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(2.dp)),
        contentAlignment = if (isHomeSide) Alignment.CenterStart else Alignment.CenterEnd,
    ) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(share).background(color, RoundedCornerShape(2.dp)))
    }
}
