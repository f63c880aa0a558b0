/*
 * Wraps a downstream collector and rewrites interaction events before forwarding them: presses are
 * replaced by new ones built from PointerDataWrapper.translate with b.a, and each release or
 * cancel is matched back to its original press through the map in b.b. Every value must be a k_2;
 * types other than the three handled ones pass through untouched.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.interaction.o_2
import androidx.compose.foundation.interaction.p_2
import androidx.compose.foundation.interaction.q_2
import kotlinx.coroutines.flow.FlowCollector
import pointer.PointerDataWrapper

class V_2(
    val a: FlowCollector<Any?>,
    val b: X_2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val interactionMap = b.b
        // Presses are re-created at a shifted position; the matching release or cancel
        // is rewritten to refer to the re-created press.
        val transformedInteraction = when (val interaction = value as k_2) {
            is p_2 -> {
                val posInWindow = PointerDataWrapper.translate(
                    interaction.a,
                    b.a
                )
                val press = p_2(posInWindow)
                // Keyed by the original press, so the later release or cancel, which refers to
                // that original, can find the replacement.
                interactionMap[interaction] = press
                press
            }

            is o_2 -> {
                // remove drops the entry once used; a release or cancel with no stored press, such
                // as a second one for the same press, is forwarded as is.
                val press = interactionMap.remove(interaction.a) as p_2?
                if (press != null) {
                    o_2(press)
                } else {
                    interaction
                }
            }

            is q_2 -> {
                val press = interactionMap.remove(interaction.a) as p_2?
                if (press != null) {
                    q_2(press)
                } else {
                    interaction
                }
            }

            else -> interaction
        }

        a.emit(transformedInteraction)
    }
}
