package app.composeruntime

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A destination's content object: what it draws for the back-stack entry. */
interface DestinationContent {
    /**
     * Called for each back-stack entry this destination shows, with the transition's scope as
     * receiver. It is composable, so it may read composition locals.
     */
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry)
}

/**
 * Compose's composableLambdaInstance(key, tracked, block) for a destination's content object, under
 * the name the graph code calls: the content lambda a destination is registered with.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ComposeLambda(key: Int, lambda: DestinationContent, tracked: Boolean): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> lambda.Content(this, entry) }
