/*
 * Fills an expandable text control. Kind 0 shows an arrow drawable followed by a show-less or
 * show-more label; any other kind shows the admob_demo_ad text followed by a material arrow icon.
 * In kind 0, expanded picks the up arrow and show_less, but in the other kind it picks
 * KeyboardArrowDown. Each branch casts the composer to s_2 and calls composer.R when composer.O
 * returns false.
 */
package app.standings.ui

import A.C0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.k0_2
import androidx.compose.material3.r3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s_2
import androidx.compose.ui.Modifier
import app.colors.AppChatColors
import app.theme.AppLocals
import app.theme.AppThemeColors

private class TextButtonContent(
    val kind: Int,
    val expanded: Boolean
) : (C0_2, Composer, Int) -> Unit {
    override fun invoke(provider: C0_2, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                composer as s_2
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    val iconModifier = d_2.j(a_2.l(Modifier, 8f), 16f)
                    k0_2.a(
                        J5.a_2.C(if (expanded) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down, composer, 0),
                        null,
                        iconModifier,
                        0L,
                        composer,
                        432,
                        8
                    )
                    // The label style is labelStyle from the value composer.k returns for
                    // LocalThemeColors, cast to AppThemeColors; a value of any other type makes
                    // the cast throw.
                    r3.b(
                        L5.f_2.L(if (expanded) R.string.show_less else R.string.show_more, composer),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.k(AppLocals.LocalThemeColors) as AppThemeColors).labelStyle,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.R()
                }
            }

            else -> {
                composer as s_2
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    val text = L5.f_2.L(R.string.admob_demo_ad, composer)
                    val colorsLocal = AppLocals.LocalChatColors
                    // The text colour is the chat content colour, and the fourth argument is
                    // bodyStyle.a.b from the theme colours; the icon below uses the same content
                    // colour.
                    r3.b(
                        text,
                        null,
                        (composer.k(colorsLocal) as AppChatColors).content,
                        (composer.k(AppLocals.LocalThemeColors) as AppThemeColors).bodyStyle.a.b,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262122
                    )
                    // This is the reverse of kind 0: when expanded, this branch shows the downward
                    // arrow.
                    val arrow = if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp
                    k0_2.b(arrow, null, null, (composer.k(colorsLocal) as AppChatColors).content, composer, 48, 4)
                } else {
                    composer.R()
                }
            }
        }
    }
}
