package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding calls compiled Java makes by their obfuscated names (`padding(all)`, `padding(horizontal, vertical)` with defaults). */
object a_2 {
    /** [modifier] padded by [all] dp on every side. */
    @JvmStatic
    fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [modifier] padded by [horizontal] and [vertical] dp; bit 1 of [defaults] leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )
}
