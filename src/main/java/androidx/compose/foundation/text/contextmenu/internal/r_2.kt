/*
 * Implements a two-argument callback with two behaviours chosen by index, each reading the five
 * captured fields as different types. Index 0 checks O as the sibling callbacks do, then sets up a
 * node whose modifier adds an N0_2 over the colorScheme state, runs content, and calls b on the
 * provider with the action. Any other index treats the fields as navigation objects. It rebuilds
 * an EffectLambda when i reports a change in the NavEntry or the n_2 and passes it to b_2.c. It
 * then gives a ContentLambda wrapped by ComposeLambdaFactory.create to OwnersProvider.provide
 * along with the saveable store.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.gestures.N0_2
import androidx.compose.foundation.text.contextmenu.provider.d_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.q_2
import composable.ComposeLambda
import composable.ComposeLambdaFactory
import effects.EffectLambda
import functions.Action
import functions.BiCallback
import functions.Callback
import layout.BoxSupport
import layout.ComposeHelpers
import layout.ContentLambda
import nav.NavEntry
import navhost.OwnersProvider
import saveable.SaveableStateStore

/**
 * The field names fit index 0 only, because the else branch reads modifier as NavEntry,
 * colorScheme as n_2, content as SaveableStateStore, provider as snapshots.r_2 and action as m_2.
 */
class r_2(
    @JvmField val modifier: Any?,
    @JvmField val colorScheme: Any?,
    @JvmField val content: Any?,
    @JvmField val provider: Any?,
    @JvmField val action: Any?,
    @JvmField val index: Int
) : BiCallback {
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (index) {
            0 -> {
                val composerImpl = p0 as s_2
                val property = (p1 as Number).toInt()
                if (composerImpl.O(property and 1, (property and 3) != 2)) {
                    val layoutModifier = modifier as q_2
                    val targetScheme = colorScheme as d0_2
                    val changedRemember = composerImpl.L()
                    var nextSlot = changedRemember
                    // N0_2(targetScheme, 5) is built only when L returns the empty marker, and
                    // later calls reuse the value read by L without re-checking targetScheme.
                    if (changedRemember === androidx.compose.runtime.m_2.a) {
                        val proxyImpl = N0_2(targetScheme, 5)
                        composerImpl.i0(proxyImpl)
                        nextSlot = proxyImpl
                    }
                    val padded = A_2.n(layoutModifier, (nextSlot as Callback))
                    val contentLambda = content as ComposeLambda
                    val navHost = provider as d_2
                    val changedActionRegistry = action as Action
                    val measureLambda = BoxSupport.measurePolicy(c_2.a, true)
                    val negated = composerImpl.T_3
                    // Fold the 64-bit composite key hash into an Int.
                    val argb = (negated xor (negated ushr 32)).toInt()
                    val buttonClip = composerImpl.m()
                    val finalModifier = a_2.c(composerImpl, padded)
                    val argumentList = m_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.l(argumentList)
                    } else {
                        composerImpl.l0()
                    }
                    b_2.x(m_2.f, composerImpl, measureLambda)
                    b_2.x(m_2.e, composerImpl, buttonClip)
                    val keywordSet = m_2.g
                    if (composerImpl.S || composerImpl.L() != argb) {
                        ComposeHelpers.updateCompositeKeyHash(argb, composerImpl, argb, keywordSet)
                    }
                    b_2.x(m_2.d, composerImpl, finalModifier)
                    // Content runs before navHost.b, so both are emitted inside the node closed by
                    // q(true), content first.
                    contentLambda.invoke(composerImpl, 0)
                    navHost.b(changedActionRegistry, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val property = (p1 as Number).toInt()
                val ope = colorScheme as androidx.navigation.compose.n_2
                val buttonParameters = modifier as NavEntry
                val composerImpl = p0 as s_2
                // The skip test differs from index 0: R runs only when bits 0-1 equal 10 and A()
                // returns true. For example, property 2 with A() true skips, and property 3 always
                // runs the body.
                if ((property and 3) == 2 && composerImpl.A()) {
                    composerImpl.R()
                } else {
                    val controlledEnabled = composerImpl
                    val paramList = buttonParameters
                    // Kotlin's or on Booleans does not short-circuit, so i is called for both the
                    // NavEntry and the n_2 even when the first reports a change.
                    val evaluatedNeedsUpdate = controlledEnabled.i(paramList) or controlledEnabled.i(ope)
                    val state = provider as androidx.compose.runtime.snapshots.r_2
                    val changedRemember = controlledEnabled.L()
                    var nextSlot = changedRemember
                    // A new EffectLambda over the state, entry and n_2 is built when either i call
                    // was true or L returned the empty marker, and otherwise the value from L is
                    // reused.
                    if (evaluatedNeedsUpdate || changedRemember === androidx.compose.runtime.m_2.a) {
                        val ope2 = EffectLambda(state, paramList, ope, 20)
                        controlledEnabled.i0(ope2)
                        nextSlot = ope2
                    }
                    // b_2.c receives the NavEntry as its key and the chosen Callback.
                    b_2.c(paramList, (nextSlot as Callback), controlledEnabled)
                    val buttonShape = content as SaveableStateStore
                    val navHost = ContentLambda(13, action as androidx.navigation.compose.m_2, paramList)
                    // The ContentLambda with tag 13 closes over the m_2 action and the NavEntry,
                    // and is wrapped under the fixed key -497631156.
                    val textStyle = ComposeLambdaFactory.create(-497631156, navHost, controlledEnabled)
                    // The entry, the saveable store and the wrapped content are passed together
                    // with 384.
                    OwnersProvider.provide(paramList, buttonShape, textStyle, controlledEnabled, 384)
                }
                return Unit
            }
        }
    }
}
