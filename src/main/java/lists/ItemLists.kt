/*
 * Draws a match card with an optional live marker, layering both in one box so the dot is drawn
 * over the card.
 */
package lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.component.mobile.MatchItemCard
import com.valrino.designsystem.component.mobile.PulsingDot

/** The match card of [item]; a live match gets the pulsing dot in its corner. */
@Composable
fun MatchCard(
    item: MatchItem,
    live: Boolean,
    onClick: (MatchItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        MatchItemCard(item, onClick)
        if (live) {
            // Aligned to the box's top-end corner and inset 12dp, so in right-to-left layouts the
            // dot moves to the left corner.
            Box(modifier = Modifier.align(Alignment.TopEnd).padding(12.dp)) { PulsingDot() }
        }
    }
}
