/*
 * A suspending step that moves owner toward targetState. When the target differs from owner.b, it
 * resets owner and transition and records the new target. It then waits until the owner's composed
 * target d catches up, returning early if owner.c already holds the target. Otherwise it builds or
 * refreshes the animation record in owner.n and hands off through k0_2.g and k0_2.h.
 */
package androidx.compose.animation.core

import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope

class b0_2(
    private val animationSpec: C_2<Float>?,
    private val owner: k0_2<Any?>,
    private val transition: F0_2<Any?>,
    private val targetState: Any?,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val current = owner.b.value
        if (targetState != current) { // Target has changed.
            k0_2.f(owner)
            owner.o(0f)
            transition.p(targetState)
            transition.n(0L)
            owner.c(current)
            owner.b.value = targetState
        }
        val key = owner

        // Read the composed target state while holding the owner's lock.
        val mutex = key.j
        // The lock is held only for the read of d and is released in finally even if the read
        // throws.
        mutex.b()
        val composedTargetState = try {
            key.d
        } finally {
            mutex.c(null)
        }

        // The composed state lags behind the target: wait for a frame or for the owner first.
        if (targetState != composedTargetState) {
            // An unset l (Long.MIN_VALUE) waits through the frame source taken from the coroutine
            // context; otherwise key.j() is called.
            if (key.l == Long.MIN_VALUE) {
                androidx.compose.runtime.b_2.r(coroutineContext).n(key.o)
            } else {
                key.j()
            }
            k0_2.i(key)
        }

        if (owner.c.value == targetState) {
            return
        }

        // A record is prepared only while h.g() is below 1, and rebuilt only when none exists or
        // the spec has changed.
        if (owner.h.g() < 1f) {
            val previous = owner.n
            val vectorizedSpec = animationSpec?.a(f_2.j)
            if (previous == null || vectorizedSpec != previous.b) {
                val previousSpec = previous?.b
                val zeroVector = k0_2.s
                var initialVelocity = k0_2.r
                if (previous != null && previousSpec != null) {
                    initialVelocity = previousSpec.h(
                        previous.a,
                        previous.e,
                        zeroVector,
                        previous.f ?: initialVelocity
                    ) as p_2
                } else if (previous != null && previous.a != 0L) {
                    val durationNanos = previous.g
                    val durationSeconds =
                        (if (durationNanos == Long.MIN_VALUE) owner.f else durationNanos) / 1.0E9f
                    if (!(durationSeconds <= 0f)) {
                        initialVelocity = p_2(1f / durationSeconds)
                    }
                }
                val anim = previous ?: a0_2()
                val start = anim.e
                anim.b = vectorizedSpec
                anim.c = false
                anim.d = owner.h.g()
                start.e(0, owner.h.g())
                anim.g = owner.f
                val totalDurationNanos = anim.g
                anim.a = 0L
                anim.f = initialVelocity
                // Without a spec, the remaining time is the unfinished fraction of the total; for
                // example, h.g() of 0.25 and f of 400,000,000 ns gives 300,000,000.
                anim.h = if (vectorizedSpec != null) {
                    vectorizedSpec.p(start, zeroVector, initialVelocity)
                } else {
                    ((1.0 - owner.h.g()) * totalDurationNanos).roundToLong()
                }
                owner.n = anim
            }
        }

        k0_2.g(owner)
        owner.c(targetState)
        k0_2.h(owner)
        owner.o(0f)
    }
}
