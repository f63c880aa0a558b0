/*
 * Packs eight lambda bodies into one class: a selects the body and b is the value it captured.
 * Case 0 reads a width from b, builds narrowed constraints from it, passes them to measurable.u
 * and hands the result to measureScope.x. The other cases call a composable and pass b along, some
 * of them first checking the Int third argument and calling R instead when that check fails. The
 * parameter names fit case 0 only; every other case casts the second argument to a composer.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.Z_2
import com.valrino.R
import com.valrino.feature.account.ui.mobile.follow.FollowButton
import com.valrino.feature.chat.ui.ActionIconButton
import com.valrino.feature.chat.ui.ChatListItem
import com.valrino.feature.player.ui.component.showTranslucentIconButton
import com.onesignal.O0_2
import components.IconButtons
import placement.PlacementBlock
import reflection.Types
import state.ErrorState
import units.ConstraintMath
import units.Length
import units.SizeConstraints

class e0(
    val a: Int,
    val b: () -> Any?
) : (Any?, Any?, Any?) -> Any? {
    // a selects which body runs; b is the captured callback of that body.
    override fun invoke(
        measureState: Any?,
        constraints: Any?,
        constraintsLimited: Any?
    ): Any? {
        when (a) {
            0 -> {
                val measureScope = measureState as Z_2
                val measurable = constraints as W_2
                val constraintsLimit = constraintsLimited as SizeConstraints

                // b must return a Length here; its value may be NaN, which the check below
                // handles.
                val maxWidth = (b.invoke() as Length).value
                val availableWidth = constraintsLimit.packed

                val limitedConstraints = SizeConstraints.copy(
                    constraintsLimit.packed,
                    0, 0,
                    ConstraintMath.clampWidth(
                        if (!Length.areEqual(maxWidth, Float.NaN)) {
                            measureScope.Z(maxWidth)
                        } else {
                            0
                        },
                        availableWidth
                    ),
                    0, 11
                )

                val placeable = measurable.u(limitedConstraints)

                return measureScope.x(
                    placeable.a_3,
                    placeable.b,
                    emptyMap(),
                    PlacementBlock(placeable, 12)
                )
            }
            1 -> {
                val composer = constraints as n_2
                val changed = constraintsLimited as Int

                val runtimeComposer = composer as s_2
                // O gets the low bit of changed and whether bits 0x11 differ from 16: changed = 16
                // gives 16 & 0x11 = 16, so false; changed = 17 gives 17, so true; changed = 0
                // gives 0, also true. When O returns false, R runs and the content call is
                // skipped.
                if (runtimeComposer.O(changed and 1, (changed and 0x11) != 16)) {
                    FollowButton(0, b, runtimeComposer, null)
                } else {
                    runtimeComposer.R()
                }
                return Unit
            }
            2 -> {
                val composer = constraints as n_2
                val changed = constraintsLimited as Int

                val runtimeComposer = composer as s_2
                // Same check as in case 1; only the composable that is called differs.
                if (runtimeComposer.O(changed and 1, (changed and 0x11) != 16)) {
                    ChatListItem(0, b, runtimeComposer, null)
                } else {
                    runtimeComposer.R()
                }
                return Unit
            }
            3 -> {
                val composer = constraints as n_2
                val changed = constraintsLimited as Int

                val runtimeComposer = composer as s_2
                if (runtimeComposer.O(changed and 1, (changed and 0x11) != 16)) {
                    ActionIconButton(0, b, runtimeComposer, null)
                } else {
                    runtimeComposer.R()
                }
                return Unit
            }
            4 -> {
                val composer = constraints as n_2
                // Cases 4 and 5 skip the O check and always call showTranslucentIconButton,
                // differing only in the drawable resource.
                showTranslucentIconButton(R.drawable.ic_abr_settings, b, null, composer, 0)
                return Unit
            }
            5 -> {
                val composer = constraints as n_2
                showTranslucentIconButton(R.drawable.ic_abl_fullscreen_exit, b, null, composer, 0)
                return Unit
            }
            6 -> {
                // Besides case 0, only this case reads the first argument, which must be an
                // ErrorState; the third argument is ignored.
                val errorState = measureState as ErrorState
                val composer = constraints as n_2

                O0_2.b(
                    Types.resolve(errorState, composer),
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.ui.n_2.a,
                        0.0f, 56f, 0.0f, 0.0f, 13
                    ),
                    null,
                    b,
                    composer,
                    48,
                    4
                )
                return Unit
            }
            else -> {
                // Any a outside 0 to 6, negative values included, runs this body, which repeats
                // the O check of case 1 before calling DetailOverlay.
                val composer = constraints as n_2
                val changed = constraintsLimited as Int

                val runtimeComposer = composer as s_2
                if (runtimeComposer.O(changed and 1, (changed and 0x11) != 16)) {
                    IconButtons.DetailOverlay(2131231034, b, null, runtimeComposer, 0)
                } else {
                    runtimeComposer.R()
                }
                return Unit
            }
        }
    }
}
