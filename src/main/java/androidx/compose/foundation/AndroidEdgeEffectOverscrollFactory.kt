/*
 * Gives value equality to a holder of a Context, a t0.c_2, a Long and an A.s0_2. Two instances are
 * equal only when the classes match exactly and all four fields match, with the Long compared
 * through t_2.c. hashCode mixes the same four fields with the 31-multiplier scheme.
 */
package androidx.compose.foundation

import android.content.Context

class AndroidEdgeEffectOverscrollFactory(
    @JvmField val a: Context,
    @JvmField val b: t0.c_2,
    @JvmField val c: Long,
    @JvmField val d: A.s0_2
) {

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + G7.w_2.a(c)
        result = 31 * result + d.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AndroidEdgeEffectOverscrollFactory::class.java != other?.javaClass) return false
        other as AndroidEdgeEffectOverscrollFactory
        if (a != other.a) return false
        if (b != other.b) return false
        if (!androidx.compose.ui.graphics.t_2.c(c, other.c)) return false
        if (d != other.d) return false
        return true
    }
}
