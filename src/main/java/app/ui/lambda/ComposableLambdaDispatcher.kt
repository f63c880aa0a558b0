/*
 * Implements a three-argument function whose switchId, fixed at construction, picks one branch of
 * invoke, so a caller must pair each id with the argument types that branch casts to. Branches 1
 * to 3 take a measure scope, a measurable and constraints, and return the result of a layout call
 * on the scope. Every other branch takes a scope or value, a composer and an Int of flags. It
 * either calls the branch's widget functions or calls R, and returns Unit.INSTANCE. Nothing is
 * shared between calls: switchId is the only field and each call reads only its own arguments.
 */
package app.ui.lambda

import androidx.compose.material3.C2_2
import androidx.compose.material3.O1_2
import androidx.compose.material3.r3
import androidx.compose.material3.w2
import androidx.compose.material3.y2_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.Z_2
import androidx.tv.material3.E_2
import app.chat.state.SnackbarState
import app.compose.lambda.ButtonRowScope
import app.compose.lambda.IconButtonScope
import app.compose.lambda.PlaceableLambda
import com.valrino.designsystem.component.mobile.MobileComponentLambda2
import com.valrino.designsystem.component.mobile.MobileWidgets
import com.valrino.feature.chat.ui.ChatWidgets
import com.valrino.feature.player.ui.component.PlayerWidgets
import composelambda.ComposeLambdaFactory
import constraints.LayoutConstraints
import constraints.LayoutConstraintsOps
import core.Unit
import functions.Action
import functions.TriFunction
import maps.EmptyMapHolder
import painters.PainterResources
import palette.AppPalette
import strings.StringResources
import theme.AppLocals
import theme.AppThemeColors
import widgets.CommonWidgets

/**
 * Composable lambda bodies grouped in one class; [switchId] selects the body.
 * Each body runs only when the composer reports that it must execute, else it skips to the group end.
 */
class ComposableLambdaDispatcher(@JvmField val switchId: Int) : TriFunction {

    /**
     * Returns what the chosen branch yields, which is the scope's layout result for ids 1 to 3 and
     * Unit.INSTANCE for all other ids. Arguments are checked only by the casts, so a type that
     * does not fit the current switchId fails at the first cast with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchId) {


            // Branch 0 never reads p1. Because the cast is nullable, a null content is accepted.
            0 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                // changed is false only when bit 4 of flags is set and bit 0 is clear. Flags 16
                // gives 16 and 0x11 = 16, so changed is false. Flags 17 gives 17, and flags 0
                // gives 0, so both are true.
                val changed = (flags and 0x11) != 16
                // Bit 0 of flags is passed to O next to changed. It is 1 for odd flags such as 17,
                // even when changed is computed as true.
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                // Exactly one path runs per call: the widget call when O returns true, or R when
                // it returns false. The same shape repeats in every composer branch.
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            1 -> {
                val measureScope = p1 as Z_2
                // Branch 1 passes the packed constraints value straight to u and sizes the layout
                // to the placeable's own a_3 and b, adding no padding.
                val placeable = (p2 as W_2).u((p3 as LayoutConstraints).value)
                val width = placeable.a_3
                val height = placeable.b
                val alignmentBlock = androidx.compose.foundation.text.h_2(15)
                val placementBlock = PlaceableLambda(placeable, 10)
                // Besides the size, the layout call gets an empty map holder, the h_2 block and a
                // PlaceableLambda over the placeable. Its return value becomes the result of
                // invoke.
                measureScope.p(width, height, EmptyMapHolder.INSTANCE, alignmentBlock, placementBlock)
            }


            2 -> {
                val measureScope = p1 as Z_2
                val measurable = p2 as W_2
                val constraints = p3 as LayoutConstraints
                // Branch 2 reads an amount through Z from the first b_2 field. It doubles that
                // amount, and the doubled value is both passed to offset and subtracted from the
                // width.
                val padding = measureScope.Z(androidx.compose.material3.internal.b_2.a)
                val constraintsValue = constraints.value
                val totalPadding = padding * 2
                // offset gets totalPadding as its first argument and 0 as its second, so only one
                // dimension is adjusted before u is called.
                val placeable = measurable.u(LayoutConstraintsOps.offset(totalPadding, 0, constraintsValue))
                val height = placeable.b
                // Example: if Z returns 6, totalPadding is 12, and a placeable a_3 of 100 gives a
                // reported width of 88. The height passes through unchanged.
                val width = placeable.a_3 - totalPadding
                // The a_2 block gets the single padding, not the doubled one, with 1 as its middle
                // argument. Branch 3 passes 0 in that position.
                val placementBlock = androidx.compose.material3.internal.a_2(padding, 1, placeable)
                // Unlike branch 1, this calls x, and no alignment block is built.
                measureScope.x(width, height, EmptyMapHolder.INSTANCE, placementBlock)
            }


            3 -> {
                val measureScope = p1 as Z_2
                val measurable = p2 as W_2
                val constraints = p3 as LayoutConstraints
                // Branch 3 mirrors branch 2 on the other dimension and reads the second b_2 field
                // through Z.
                val padding = measureScope.Z(androidx.compose.material3.internal.b_2.b)
                val constraintsValue = constraints.value
                val totalPadding = padding * 2
                // Here offset gets 0 first and totalPadding second, the reverse of branch 2.
                val placeable = measurable.u(LayoutConstraintsOps.offset(0, totalPadding, constraintsValue))
                // Example: padding 4 gives totalPadding 8, so a placeable b of 40 reports a height
                // of 32 while the width stays a_3.
                val height = placeable.b - totalPadding
                val width = placeable.a_3
                val placementBlock = androidx.compose.material3.internal.a_2(padding, 0, placeable)
                measureScope.x(width, height, EmptyMapHolder.INSTANCE, placementBlock)
            }

            4 -> {
                // Branch 4 never reads its ButtonRowScope. When O allows, it calls k0_2.a with a
                // painter and then r3.b with a loaded string, in that order.
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // a_2.l wraps the base modifier with 8f, and d_2.j then wraps that result with
                    // 16f. Swapping the nesting changes which wrapper is outermost.
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.n_2.a, 8f),
                        16f
                    )
                    androidx.compose.material3.k0_2.a(
                        PainterResources.loadPainter(2131230998, composerImpl, 0),
                        null,
                        iconModifier,
                        0L,
                        composerImpl,
                        432,
                        8
                    )
                    // The style is read through k from AppLocals.LocalTheme and cast to
                    // AppThemeColors. The cast throws if that local holds a different type.
                    r3.b(
                        StringResources.loadString(2131886265, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            5 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 5 passes a fixed tint, t_2.d, where branch 4 passes 0L, uses a single
                    // d_2.j wrapper with 20f, and calls no text function.
                    val tint = t_2.d
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, 20f)
                    androidx.compose.material3.k0_2.a(
                        PainterResources.loadPainter(2131231014, composerImpl, 0),
                        null,
                        iconModifier,
                        tint,
                        composerImpl,
                        3504,
                        0
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            6 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                // Branch 6 calls nothing when O returns true. Only the false path does any work,
                // and that work is R.
                if (!composerImpl.O(forceFlag, changed)) {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            7 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 7 calls MobileWidgets.ErrorIcon before r3.b. The text is a string
                    // literal rather than a loaded resource, so it stays the same whatever
                    // resources are active. It passes 6 where the resource-based branches pass 0.
                    MobileWidgets.ErrorIcon(0, composerImpl)
                    r3.b(
                        "فیلتر", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle, composerImpl, 6, 0, 131070
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            8 -> {
                // Branch 8 repeats branch 0 exactly, as do branches 9, 12, 27 and 28 and the
                // fallback.
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            9 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            10 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // horizontal and vertical feed both modifiers: the icon gets 24f, 8f, 12f, 8f
                    // through a_2.o, and the text gets 0f, 8f, 24f, 8f through a_2.p. Editing
                    // either value moves both.
                    val horizontal = 24f
                    val vertical = 8f
                    val baseModifier = androidx.compose.ui.n_2.a
                    // The a_2.o result is then wrapped by d_2.j with 16f, the same outer size
                    // branch 4 uses.
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.a_2.o(baseModifier, horizontal, vertical, 12f, vertical),
                        16f
                    )
                    androidx.compose.material3.k0_2.a(
                        PainterResources.loadPainter(2131231022, composerImpl, 0),
                        null,
                        iconModifier,
                        0L,
                        composerImpl,
                        432,
                        8
                    )
                    val textModifier = androidx.compose.foundation.layout.a_2.p(
                        baseModifier,
                        0.0f,
                        vertical,
                        horizontal,
                        vertical,
                        1
                    )
                    // Unlike branches 4 and 11, textModifier is passed as the second argument. The
                    // trailing ints differ here as well (48 and 131068 instead of 0 and 131070),
                    // so they should be changed together with that argument.
                    r3.b(
                        StringResources.loadString(2131886532, composerImpl), textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle, composerImpl, 48, 0, 131068
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            11 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 11 calls only r3.b, with no icon call, and reads the style before the
                    // string is loaded.
                    val style = (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle
                    r3.b(
                        StringResources.loadString(2131886540, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            12 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            13 -> {
                // Branch 13 is the only branch whose p1 is a w2. It both reads p1's data and keeps
                // a click action across runs.
                val snackbarData = p1 as w2
                val composer = p2 as androidx.compose.runtime.n_2
                var flags = p3 as Int

                // When bits 1 and 2 are both clear, the flags are filled in here, and g chooses
                // between 4 and 2 for snackbarData. Flags that already carry either bit skip g.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as s_2).g(snackbarData)) 4 else 2
                }
                // This uses mask 0x13 and skip value 18 instead of 0x11 and 16. Flags 18 gives
                // changed false. The 4 set when g returns true gives 4 and 0x13 = 0, so changed is
                // true, and the 2 from the other case also gives true.
                val changed = (flags and 0x13) != 18
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // snackbarData must be a C2_2 whose a field holds a SnackbarState; either cast
                    // throws otherwise.
                    val state = (snackbarData as C2_2).a as SnackbarState
                    val message = state.message
                    val icon = state.icon
                    val actionLabel = state.actionLabel
                    // dataChanged is true only when bits 1 to 3 equal 4, as with the 4 set above
                    // when g returned true. Flags of 2 or 18 give false.
                    val dataChanged = (flags and 0xe) == 4
                    var onClick = composerImpl.L()
                    // The value from L is reused unless dataChanged is true or the value is
                    // identical to m_2.a. In either of those cases a new y2_2 over snackbarData is
                    // built and passed to i0.
                    if (dataChanged || onClick === androidx.compose.runtime.m_2.a) {
                        onClick = y2_2(snackbarData, 1)
                        composerImpl.i0(onClick)
                    }
                    // onClick is cast to Action, so both a reused value from L and a new y2_2 must
                    // be Actions. SnackbarState supplies the message, label and icon.
                    ChatWidgets.ActionBanner(message, actionLabel, icon, onClick as Action, null, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            14 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    val text = StringResources.loadString(2131886668, composerImpl)
                    // Branch 14 passes t_2.i in the fifth argument. The 1572864 and 131006 values
                    // accompany that change from the default call used in branch 4.
                    val style = (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).titleStyle
                    r3.b(
                        text, null, 0L, 0L, androidx.compose.ui.text.font.t_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composerImpl, 1572864, 0, 131006
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            15 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    val text = StringResources.loadString(2131886669, composerImpl)
                    // Branch 15 matches branch 14 except for the resource id and the use of
                    // subtitleStyle instead of titleStyle.
                    val style = (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).subtitleStyle
                    r3.b(
                        text, null, 0L, 0L, androidx.compose.ui.text.font.t_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composerImpl, 1572864, 0, 131006
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            16 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 16 matches branch 14 except for the resource id.
                    val text = StringResources.loadString(2131886109, composerImpl)
                    val style = (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).titleStyle
                    r3.b(
                        text, null, 0L, 0L, androidx.compose.ui.text.font.t_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composerImpl, 1572864, 0, 131006
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            17 -> {
                // Branch 17 casts p1 to a lazy c_2 but never reads it, and calls
                // ChatWidgets.ChatDivider.
                val itemScope = p1 as androidx.compose.foundation.lazy.c_2
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    ChatWidgets.ChatDivider(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            18 -> {
                // Branches 18 to 20 cast p1 to a non-null Boolean, so a null p1 throws even though
                // the value is never read. When O returns true they call nothing.
                val visible = p1 as Boolean
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (!composerImpl.O(forceFlag, changed)) {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            19 -> {
                val visible = p1 as Boolean
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (!composerImpl.O(forceFlag, changed)) {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            20 -> {
                val visible = p1 as Boolean
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (!composerImpl.O(forceFlag, changed)) {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            21 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 21 calls PlayerWidgets.FullScreenBox with a null first argument.
                    PlayerWidgets.FullScreenBox(null, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            22 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.c_2
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // The modifier is built inside out: a_2.p with 4f in the fourth position and 7
                    // last, then d_2.c with 1.0f. The result goes to o_2.f with 0.0f and
                    // AppPalette.dividerColor.
                    androidx.compose.material3.o_2.f(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.ui.n_2.a,
                                0.0f,
                                0.0f,
                                0.0f,
                                4f,
                                7
                            ),
                            1.0f
                        ),
                        0.0f,
                        AppPalette.dividerColor,
                        composerImpl,
                        390,
                        2
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            23 -> {
                // Branch 23 casts p1 to an IconButtonScope, unlike the ButtonRowScope branches,
                // and calls E_2.a rather than k0_2.a.
                val scope = p1 as IconButtonScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, 16f)
                    // The tint is read through k from x_2.a and cast to t_2, and its a field is
                    // passed on. It is therefore read fresh on each run that O allows.
                    val tint = (composerImpl.k(androidx.tv.material3.x_2.a) as t_2).a
                    E_2.a(
                        PainterResources.loadPainter(2131230964, composerImpl, 0),
                        null,
                        iconModifier,
                        tint,
                        composerImpl,
                        432,
                        0
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            24 -> {
                // Branch 24 accepts a null text through the nullable cast and follows the same
                // flag completion as branch 13, with g applied to text.
                val text = p1 as String?
                val composer = p2 as androidx.compose.runtime.n_2
                var flags = p3 as Int

                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as s_2).g(text)) 4 else 2
                }
                // Example: flags 0 with g true becomes 4, and 4 and 0x13 is 0, so changed is true.
                // Incoming flags 18 skip g and give false.
                val changed = (flags and 0x13) != 18
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // text is captured in a new MobileComponentLambda2 with 5, which
                    // ComposeLambdaFactory.create wraps under the fixed key. The result is the
                    // last lambda argument to O1_2.a.
                    O1_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        ComposeLambdaFactory.create(742070905, MobileComponentLambda2(text, 5), composerImpl),
                        composerImpl,
                        805306368,
                        511
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            25 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 25 matches branch 26 except for the resource id.
                    r3.b(
                        StringResources.loadString(2131886336, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            26 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    // Branch 26 differs from branch 25 only in its resource id, and both use
                    // labelStyle.
                    r3.b(
                        StringResources.loadString(2131886335, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(AppLocals.LocalTheme) as AppThemeColors).labelStyle, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            27 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }


            // Branch 28 repeats branch 0.
            28 -> {
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }

            else -> {
                // Any switchId outside 0 to 28, negatives included, lands here and behaves like
                // branch 0, so an unknown id still expects a nullable Unit, a composer and an Int.
                val content = p1 as Unit?
                val composer = p2 as androidx.compose.runtime.n_2
                val flags = p3 as Int

                val changed = (flags and 0x11) != 16
                val forceFlag = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(forceFlag, changed)) {
                    CommonWidgets.Types(0, 1, composerImpl, null)
                } else {
                    composerImpl.R()
                }
                Unit.INSTANCE
            }
        }
    }
}
