package app.navgraph

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * 100 ms transition for composable destinations: kind 0 builds the enter
 * transition, any other kind the exit transition.
 */
class ComposableTransitionSpec(
    @JvmField val kind: Int,
) : (Any) -> Any {

    /**
     * Shared instances, so callers need not allocate a new spec per destination.
     */
    companion object {
        @JvmField
        val enterTransition: ComposableTransitionSpec =
            ComposableTransitionSpec(kind = 0)

        @JvmField
        val exitTransition: ComposableTransitionSpec =
            ComposableTransitionSpec(kind = 1)
    }

    /**
     * The scope argument is ignored; both transitions use f_2.q(100, 6, null), so enter and exit
     * timing stay matched.
     */
    override fun invoke(scope: Any): Any = when (kind) {
        0 -> fadeIn(tween(100))
        else -> fadeOut(tween(100))
    }
}
