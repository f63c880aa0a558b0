/*
 * Adapts one untyped delegate so that each case casts its argument to a fixed type before
 * forwarding it, and an argument of the wrong type or null fails the cast before the delegate
 * runs. Cases 1 and 2 return what the delegate returns, while cases 3 onward drop it and return
 * Unit.
 */
package app.compose.lambda

import com.valrino.designsystem.model.TeamTabData
import com.valrino.feature.category.model.TagTab

/** Casts the argument to the type expected by [caseIndex] and forwards it to [delegate]. */
class CaseCallbackAdapter(
    val delegate: (Any?) -> Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Case 0 never reaches the delegate and never returns normally.
            0    -> throw androidx.compose.foundation.u_2.A(p1)
            1    -> delegate.invoke(p1 as Long)
            2    -> {
                // The delegate's result is cast as well, so a result of another type fails here
                // before the lock is taken.
                val result = delegate.invoke(p1 as androidx.compose.runtime.snapshots.l_2) as androidx.compose.runtime.snapshots.g
                // Registers the new snapshot while holding the shared lock.
                synchronized(androidx.compose.runtime.snapshots.o_2.c) {
                    androidx.compose.runtime.snapshots.o_2.d = androidx.compose.runtime.snapshots.o_2.d.t(result.g())
                }
                result
            }
            3    -> { delegate.invoke(p1 as Boolean); Unit }
            4    -> { delegate.invoke(p1 as Boolean); Unit }
            5    -> { delegate.invoke(p1 as TagTab); Unit }
            6    -> { delegate.invoke(p1 as TagTab); Unit }
            7    -> { delegate.invoke(p1 as Float); Unit }
            8    -> { delegate.invoke(p1 as TagTab); Unit }
            9    -> { delegate.invoke(p1 as TagTab); Unit }
            10   -> { delegate.invoke(p1 as com.canhub.cropper.A_2); Unit }
            11   -> { delegate.invoke(p1 as Float); Unit }
            else -> { delegate.invoke(p1 as TeamTabData); Unit }
        }
    }
}
