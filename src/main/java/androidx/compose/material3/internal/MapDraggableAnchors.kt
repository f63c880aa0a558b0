/*
 * Maps anchor keys to float positions and answers lookups: nearest key, nearest key on one side,
 * smallest position and the position of a key, with null or NaN when nothing fits.
 */
package androidx.compose.material3.internal

public class MapDraggableAnchors<T>(val a: Map<T, Float>) {

    /**
     * Ties go to the first entry in map iteration order; an empty map gives null.
     */
    fun a(position: Float): T? {
        return a.entries.minByOrNull { (_, anchorPosition) ->
            Math.abs(position - anchorPosition)
        }?.key
    }

    // Anchors on the wrong side of the position count as infinitely far away.
    fun b(currentPosition: Float, targetPosition: Boolean): T? {
        // With anchors {A: 0, B: 100}, position 50 and true, A gives -50, so infinity, and B gives
        // 50, so B wins; if every anchor is on the wrong side, all tie at infinity and the first
        // entry is returned, not null.
        return a.entries.minByOrNull { entry ->
            val distance = if (targetPosition) entry.value - currentPosition else currentPosition - entry.value
            if (distance < 0.0f) Float.POSITIVE_INFINITY else distance
        }?.key
    }

    fun c(): Float {
        return a.values.minOrNull() ?: Float.NaN
    }

    fun d(value: T): Float {
        return a[value] ?: Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return a == other.a
    }

    override fun hashCode(): Int {
        return a.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors($a)"
    }
}
