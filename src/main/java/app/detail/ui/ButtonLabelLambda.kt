/*
 * Renders one of several small composable contents chosen by an integer id. It is a lambda taking
 * three arguments: the first is ignored, the second must be the Composer and the third the Int
 * change flags, and other types make the casts throw ClassCastException. Ids 0, 1, 2, 4 and 5 make
 * the same Types.show call. Id 3 draws the btn_match_notif label in the typography's button style,
 * and every other id draws the cancel label in the muted text colour with the plain text style.
 */
package app.detail.ui

import androidx.compose.runtime.Composer
import colors.AppColors
import indicator.Types
import theme.AppLocals
import theme.AppThemeColors

/**
 * The id is fixed per instance, so each instance always renders the same branch. A value outside 0
 * to 5 is not rejected but falls through to the cancel label.
 */
class ButtonLabelLambda(private val id: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (id) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body runs when (changed and 0x11) differs from 16. For example, changed = 16
                // gives 16, so shouldExecute may skip, while changed = 17, with bit 0 set as on a
                // forced restart, gives 17 and runs the body. Every branch below repeats this
                // test.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Types.show(0, 1, composer, null)
                } else {
                    // Skipping jumps to the end of the current group, so the output from the
                    // previous pass is kept and the group stays balanced.
                    composer.skipToGroupEnd()
                }
                return
            }

            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Types.show(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Types.show(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The localized text is read through the composer and passed through L5.f_2.k
                    // before display. The style is consumed from LocalTypography at this point, so
                    // it follows the theme in effect here.
                    r3.b(
                        L5.f_2.k(L5.f_2.L(R.string.btn_match_notif, composer)),
                        null, 0L, 0L, null, 0L, s0.k_2(3), 0L, 0, false, 0, 0, null,
                        composer.consume<AppThemeColors>(AppLocals.LocalTypography).buttonStyle, composer, 0, 0, 130046
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Types.show(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Types.show(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Unlike id 3, this call sets an explicit colour from LocalColors' mutedText,
                    // passes the font value t_2.i, and uses flags 0x180000 instead of 0.
                    r3.b(
                        L5.f_2.L(R.string.cancel, composer), null,
                        composer.consume<AppColors>(AppLocals.LocalColors).mutedText,
                        0L, androidx.compose.ui.text.font.t_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        composer.consume<AppThemeColors>(AppLocals.LocalTypography).textStyle,
                        composer, 0x180000, 0, 131002
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
