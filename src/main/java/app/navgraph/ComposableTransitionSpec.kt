package app.navgraph

import androidx.compose.animation.core.f_2
import androidx.compose.animation.o0_2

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
        0 -> o0_2.d(f_2.q(100, 6, null), 2)
        else -> o0_2.e(f_2.q(100, 6, null), 2)
    }
}
