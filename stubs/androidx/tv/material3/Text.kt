// Stand-in for androidx.tv.material3 (androidx.tv:tv-material, not served by Maven Central): only
// Text, drawn with material3's Text.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** [text] in [style], with [fontWeight] over the style's own weight. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    style: TextStyle = TextStyle.Default,
) {
    // style defaults to TextStyle.Default, while tv-material's Text defaults to
    // LocalTextStyle.current.
    androidx.compose.material3.Text(text = text, modifier = modifier, fontWeight = fontWeight, style = style)
}
