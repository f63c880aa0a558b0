/*
 * Looks up the target in the anchor map and, only when it has a position, passes the start value
 * read from state.j.g(), that position, the velocity and a Z1_2 callback over scope and a float
 * holder to f_2.c.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.core.f_2
import androidx.compose.material3.Z1_2
import androidx.compose.material3.b2_2

internal suspend fun animateToAnchor(
    scope: r_2,
    anchors: MapDraggableAnchors<Any?>,
    target: Any?,
    velocity: Float,
    state: u_2
) {
    val targetPosition = anchors.d(target)
    if (!targetPosition.isNaN()) {
        // A NaN reading starts at 0.0f instead, so neither the start value nor the holder is NaN.
        val currentOffset = if (state.j.g().isNaN()) {
            0.0f
        } else {
            state.j.g()
        }
        val offsetRef = kotlin.jvm.internal.v_2()
        offsetRef.element = currentOffset
        val animationHolder = state.c
        f_2.c(
            currentOffset,
            targetPosition,
            velocity,
            (animationHolder.b as b2_2).c,
            Z1_2(scope, offsetRef, 1)
        )
    }
}
