/*
 * Renders one lazy item: a full-width box holding a LabelButton coloured with the accent from
 * AppLocals.colors and labelled with a localized string. Clicking runs an IndexedCallback built
 * from onClick and index. p1 is the lazy scope, p2 the composer and p3 an Int of flags.
 */
package app.ui.lambda

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.s_2
import colors.AppChatColors
import com.valrino.designsystem.component.mobile.LabelButton
import functions.Action
import functions.Consumer
import functions.LazyItemContent
import layoutkit.BoxPolicies
import layoutkit.NodeUpdates
import locals.AppLocals
import resources.localizedString

class LazyItemRenderer(
    val onClick: Consumer<Any?>,
    val index: Int,
    val kind: Int,
) : LazyItemContent {
    override fun renderItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as c_2
        val composer = p2 as s_2
        // When O, given bits taken from p3, returns false, the body is skipped and R() is called
        // instead.
        if (composer.O(p3 as Int and 1, p3 and 0x11 != 16)) {
            // Emits a full-width box node and places the label button centred inside it
            val modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.n_2.a, 1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(androidx.compose.ui.c_2.e, false)
            val keyHash = composer.T_3
            // Folds the 64-bit key hash into an Int by xoring its high half into its low half:
            // 0x100000002 xor 0x1 is 0x100000003, which toInt truncates to 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.m_2.b
            composer.b0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composer, measurePolicy)
            androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composer, locals)
            val setCompositeKeyHash = androidx.compose.ui.node.m_2.g
            // The hash is written only when S is set or L() returns a different value, which
            // avoids a redundant update.
            if (composer.S || composer.L() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composer, materializedModifier)
            val color = (composer.k(AppLocals.colors) as AppChatColors).accent
            val text = localizedString(2131886329, composer)
            // Reuses the remembered click callback unless the captured values changed
            val invalid = composer.g(onClick) or composer.e(index)
            var callback = composer.L()
            if (invalid || callback === androidx.compose.runtime.m_2.a) {
                // The callback kind is 0 when this renderer's kind is 0, and 1 for any other kind.
                callback = IndexedCallback(onClick, index, if (kind == 0) 0 else 1)
                composer.i0(callback)
            }
            LabelButton(text, color, null, false, null, null, null, null, callback as Action, composer, 0, 252)
            composer.q(true)
        } else {
            composer.R()
        }
        return Unit
    }
}
