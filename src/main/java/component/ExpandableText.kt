package component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import palette.TextSecondary
import theme.LocalAppTypography
import util.localizeDigits

/** [text] cut to [maxLines] lines; a tap asks [onExpandClick] to show more or fewer lines. */
@Composable
fun ExpandableText(text: String, maxLines: Int, onExpandClick: () -> Unit, modifier: Modifier = Modifier) {
    // This keeps no expanded state. A tap changes nothing unless onExpandClick leads the caller to
    // pass a new maxLines.
    Text(
        text = localizeDigits(text),
        modifier = modifier.clickable(onClick = onExpandClick),
        color = TextSecondary,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = LocalAppTypography.current.body,
    )
}
