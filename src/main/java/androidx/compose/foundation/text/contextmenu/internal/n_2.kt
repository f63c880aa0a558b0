/*
 * Implements one two-argument callback whose behaviour is picked by the index fixed at
 * construction, with the single captured value cast to a different type in each branch. Indices 0
 * to 2 pull a display string from a MenuLabel, a TextClassification label or a RemoteAction title,
 * bracketed by an X call and q(false). Indices 3 to 8 first pass a flag derived from p1 to O and
 * call only R when it returns false. When O returns true, branches 3 to 6 run the same node
 * sequence (measure policy, b0, l or l0, three b_2.x calls) and then invoke captured content,
 * while 7 and 8 delegate to a box or text call.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.l0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.G1_2
import androidx.compose.material3.U1_2
import androidx.compose.material3.d2_2
import androidx.compose.material3.i_2
import androidx.compose.material3.internal.j
import androidx.compose.material3.j1_2
import androidx.compose.material3.k1_2
import androidx.compose.material3.r3
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.q_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import composable.ComposeLambda
import container.PaddedContent
import app.dispatch2.DispatchFunction
import functions.BiCallback
import functions.Callback
import app.compose.lambda.BoxMeasureHelper
import layout.BoxSupport
import app.compose.lambda.ColumnScopeMarker
import layout.ComposeHelpers
import layout.ModifierLambda
import layout.SemanticsLambda
import app.compose.lambda.SizeModifierHelper
import menu.MenuLabel
import tokens.ShapeToken

/**
 * captured holds the one value each branch casts to its own type, so a mismatched index and value
 * fails with ClassCastException at the first cast.
 */
class n_2(
    @JvmField val captured: Any?,
    @JvmField val index: Int
) : BiCallback {
    // Each index selects one composable body that shares this class.
    override fun invoke(p0: Any?, p1: Any?): Any {
        val columnScope = ColumnScopeMarker.INSTANCE
        // emptySlot is the marker compared by identity against the value from L to decide whether
        // a new object must be built.
        val emptySlot = androidx.compose.runtime.m_2.a
        val companionModifier = androidx.compose.ui.n_2.a
        when (this.index) {
            0 -> {
                val composerImpl = p0 as s_2
                (p1 as Number).toInt()
                composerImpl.X(666084174)
                val text = (captured as MenuLabel).text
                composerImpl.q(false)
                return text
            }
            1 -> {
                val composerImpl = p0 as s_2
                (p1 as Number).toInt()
                composerImpl.X(950061013)
                // String.valueOf takes the label as an Object, so a null label yields the
                // four-character text "null" instead of throwing.
                val text = java.lang.String.valueOf((captured as TextClassification).label)
                composerImpl.q(false)
                return text
            }
            2 -> {
                val composerImpl = p0 as s_2
                (p1 as Number).toInt()
                composerImpl.X(-1376593684)
                val text = (captured as RemoteAction).title.toString()
                composerImpl.q(false)
                return text
            }
            3 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                val wrapper = captured as PaddedContent
                // The first argument is bit 0 of property, and the second is false only when bits
                // 0-1 are exactly 10; for example, property 2 gives O(0, false) and property 3
                // gives O(1, true). Only a true result runs the body, and otherwise R is the sole
                // call.
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val label = j.h(2131886380, composerImpl)
                    // wrapper.modifier is cast to q_2 so the result can be chained with g further
                    // down.
                    val surface = d_2.m((wrapper.modifier as q_2),
                        i_2.a, 0f, i_2.b, 0f, 10)
                    // A new DispatchFunction over label is built and handed to i0 when g(label) is
                    // true or L returned the empty marker. Otherwise the value read by L is reused
                    // as the Callback.
                    val changedRemember = composerImpl.g(label)
                    var nextSlot = composerImpl.L()
                    if (changedRemember || nextSlot === emptySlot) {
                        nextSlot = DispatchFunction(label, 4)
                        composerImpl.i0(nextSlot)
                    }
                    val clickable = (nextSlot as Callback)
                    // The callback is attached through an AppendedSemanticsElement with false as
                    // its second argument, appended after the sizing from d_2.m.
                    val clipModifier = surface.g(AppendedSemanticsElement(clickable, false))
                    val align = BoxSupport.measurePolicy(c_2.a, true)
                    val argb = b_2.q(composerImpl)
                    val buttonClip = composerImpl.m()
                    val finalModifier = a_2.c(composerImpl, clipModifier)
                    val constructorValue = m_2.b
                    composerImpl.b0()
                    // S picks between l(m_2.b) and l0(), and exactly one of them runs before the
                    // b_2.x calls.
                    if (composerImpl.S) {
                        composerImpl.l(constructorValue)
                    } else {
                        composerImpl.l0()
                    }
                    // The three b_2.x calls pair m_2.f with the measure policy, m_2.e with the
                    // value from m, and m_2.d with the modifier. The key-hash update sits between
                    // the second and third, the same order as in the other branches.
                    b_2.x(m_2.f, composerImpl, align)
                    b_2.x(m_2.e, composerImpl, buttonClip)
                    val hashState = m_2.g
                    // updateCompositeKeyHash runs only when S is true or L returns something other
                    // than argb, so a matching value skips it.
                    if (composerImpl.S || composerImpl.L() != argb) {
                        ComposeHelpers.updateCompositeKeyHash(argb, composerImpl, argb, hashState)
                    }
                    b_2.x(m_2.d, composerImpl, finalModifier)
                    // contentAndEnd receives true as its last argument and no q(true) follows,
                    // whereas branches 4 to 6 call q(true) themselves after their content.
                    ComposeHelpers.contentAndEnd(0, wrapper.content as ComposeLambda, composerImpl, true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            4 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                val ope = captured as k1_2
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val canvasModifier = d_2.c(companionModifier, 1f)
                    val weightSpec = ope.d
                    // The chain runs canvasModifier, then a_2.a with a ModifierLambda over ope.d,
                    // then d_2.a with Float.NaN and j1_2.a, and finally semantics with false and
                    // SemanticsLambda(6).
                    val addedClickable = androidx.compose.ui.semantics.n_2.a(
                        d_2.a(a_2.a(canvasModifier, ModifierLambda(weightSpec, 3)), Float.NaN,
                            j1_2.a),
                        false,
                        SemanticsLambda(6)
                    )
                    val scale = SizeModifierHelper.defaultArrangement
                    val add = SizeModifierHelper.spacedBy(j1_2.b)
                    val matchTarget = c_2.k
                    val insertedLambda = ope.e
                    // The policy is built from spacedBy(j1_2.b) and c_2.k, and 54 is passed
                    // unchanged as the last argument.
                    val spacer = BoxMeasureHelper.measurePolicy(add, matchTarget, composerImpl, 54)
                    val argb = b_2.q(composerImpl)
                    val buttonClip = composerImpl.m()
                    val finalModifier = a_2.c(composerImpl, addedClickable)
                    val constructorValue = m_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.l(constructorValue)
                    } else {
                        composerImpl.l0()
                    }
                    b_2.x(m_2.f, composerImpl, spacer)
                    b_2.x(m_2.e, composerImpl, buttonClip)
                    val hashState = m_2.g
                    if (composerImpl.S || composerImpl.L() != argb) {
                        ComposeHelpers.updateCompositeKeyHash(argb, composerImpl, argb, hashState)
                    }
                    b_2.x(m_2.d, composerImpl, finalModifier)
                    // The content from ope.e receives the ColumnScopeMarker instance, the composer
                    // and 6.
                    insertedLambda.invoke(columnScope, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            5 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val alignmentScheme = SizeModifierHelper.alternateArrangement
                    val sizeSettings = c_2.k
                    // This branch follows branch 4 with alternateArrangement in place of spacedBy,
                    // the bare companion modifier and the f content of the captured d2_2.
                    val designTokens = (captured as d2_2).f
                    val spacerOne = BoxMeasureHelper.measurePolicy(alignmentScheme, sizeSettings, composerImpl, 54)
                    val argb = b_2.q(composerImpl)
                    val buttonClip = composerImpl.m()
                    val finalModifier = a_2.c(composerImpl, companionModifier)
                    val constructorValue = m_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.l(constructorValue)
                    } else {
                        composerImpl.l0()
                    }
                    b_2.x(m_2.f, composerImpl, spacerOne)
                    b_2.x(m_2.e, composerImpl, buttonClip)
                    val hashState = m_2.g
                    if (composerImpl.S || composerImpl.L() != argb) {
                        ComposeHelpers.updateCompositeKeyHash(argb, composerImpl, argb, hashState)
                    }
                    b_2.x(m_2.d, composerImpl, finalModifier)
                    designTokens.invoke(columnScope, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            6 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val changedRemember = composerImpl.L()
                    var nextSlot = changedRemember
                    // No key is checked here, unlike branch 3, so h_2(20) is built only when L
                    // returns the empty marker and is reused afterwards.
                    if (changedRemember === emptySlot) {
                        val mutableObservableList = androidx.compose.foundation.text.h_2(20)
                        composerImpl.i0(mutableObservableList)
                        nextSlot = mutableObservableList
                    }
                    val clickable = (nextSlot as Callback)
                    val clipModifier = AppendedSemanticsElement(clickable, false)
                    // The captured d0_2 is read through value only after the node setup, and the
                    // result is invoked as a BiCallback with the composer and 0.
                    val argb = captured as d0_2
                    val align = BoxSupport.measurePolicy(c_2.a, false)
                    val hashState = b_2.q(composerImpl)
                    val buttonClip = composerImpl.m()
                    val finalModifier = a_2.c(composerImpl, clipModifier)
                    val constructorValue = m_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.l(constructorValue)
                    } else {
                        composerImpl.l0()
                    }
                    b_2.x(m_2.f, composerImpl, align)
                    b_2.x(m_2.e, composerImpl, buttonClip)
                    val stateKey = m_2.g
                    if (composerImpl.S || composerImpl.L() != hashState) {
                        ComposeHelpers.updateCompositeKeyHash(hashState, composerImpl, hashState, stateKey)
                    }
                    b_2.x(m_2.d, composerImpl, finalModifier)
                    (argb.value as BiCallback).invoke(composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            7 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val decorBoxModifier = A_2.l(companionModifier, "indicatorRipple")
                    // The modifier starts from the companion with "indicatorRipple" applied by
                    // A_2.l, then h_2.b with the shape from U1_2.a(ShapeToken.INDICATOR). l0_2.a
                    // then adds the captured X_2 and a G1_2.a value, and the result goes to
                    // BoxSupport.box.
                    val drawModifier = androidx.compose.ui.draw.h_2.b(decorBoxModifier, U1_2.a(ShapeToken.INDICATOR, composerImpl))
                    val clipModifier = captured as androidx.compose.material3.internal.X_2
                    val calculated = G1_2.a(0f, 7, 0L, false)
                    val boxModifier = l0_2.a(drawModifier, clipModifier, calculated)
                    BoxSupport.box(boxModifier, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            8 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val suffixLabel = captured as String
                    // Only the captured String and the composer are meaningful arguments, and
                    // every other parameter is null, 0, 0L or false, with 262142 passed as given.
                    r3.b(suffixLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                // An unknown index still calls O, throws NullPointerException when it returns
                // true, and otherwise calls R.
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    throw NullPointerException()
                }
                composerImpl.R()
                return Unit
            }
        }
    }
}
