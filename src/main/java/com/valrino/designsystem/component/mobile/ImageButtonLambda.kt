/*
 * Holds an image URL and a label and shows them in one of two layouts, chosen by kind each time a
 * is called. Kind 0 hands imageUrl and label to coil.compose.w_2.c inside a modifier from d_2.b
 * with 1.0f. Any other kind hands only imageUrl to that call with a 24f modifier, then shows label
 * as text through r3.b. Both layouts read the flag word from arg2, call R instead of emitting when
 * O returns false, and return G7.B_2.a.
 */
package com.valrino.designsystem.component.mobile

import A.C0_2
import androidx.compose.material3.r3

/**
 * All three values are fixed at construction; kind only picks the branch and is not passed on.
 */
class ImageButtonLambda(
    val imageUrl: String,
    val label: String,
    val kind: Int,
) : T7.o_2 {

    override fun a(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                arg0 as A.C_2
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                // Mask 0x11 keeps bits 0 and 4, so changed = 16 passes (0, false) to O and changed
                // = 17 passes (1, true).
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    val imageModifier = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.ui.n_2.a,
                        1.0f,
                    )
                    coil.compose.w_2.c(
                        imageUrl,
                        label,
                        imageModifier,
                        androidx.compose.ui.layout.j.a,
                        composerImpl,
                        1573248,
                        4024,
                    )
                } else {
                    composerImpl.R()
                }
                G7.B_2.a
            }
            else -> {
                // Reached for every kind except 0, including negative values.
                arg0 as C0_2
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.ui.n_2.a
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(modifier, 24f)
                    // The same 4f is applied to both the icon and the label modifiers, so changing
                    // it affects both.
                    val padding = 4f
                    val paddedIcon = androidx.compose.foundation.layout.a_2.l(iconModifier, padding)
                    coil.compose.w_2.c(
                        imageUrl,
                        null,
                        paddedIcon,
                        androidx.compose.ui.layout.j.a,
                        composerImpl,
                        1573296,
                        4024,
                    )
                    val paddedLabel = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                    // The label style starts from field l of composerImpl.k(Z3.c_2.b), with colour
                    // t_2.d and mask 16777214. The text is emitted after the image call, so it
                    // comes second within the C0_2 scope.
                    val style = j0.O_2.a(
                        (composerImpl.k(Z3.c_2.b) as Z3.a_2).l,
                        androidx.compose.ui.graphics.t_2.d,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777214,
                    )
                    r3.b(
                        label,
                        paddedLabel,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composerImpl,
                        48,
                        0,
                        131068,
                    )
                } else {
                    composerImpl.R()
                }
                G7.B_2.a
            }

        }
    }
}
