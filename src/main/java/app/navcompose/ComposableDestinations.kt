/*
 * Registers a navigation-compose destination whose route is given as a KClass, taking its deep
 * links, the four transitions and the content, and filling the remaining parameters itself.
 */
package app.navcompose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlin.reflect.KClass

/** navigation-compose's `composable` for a class route, under the name the graph code calls. */
object ComposableDestinations {
    /**
     * Passes an empty type map, so the route's arguments get no custom NavType, and null as the
     * size transform; each call adds one destination to the receiving NavGraphBuilder.
     */
    fun NavGraphBuilder.composable(
        route: KClass<*>,
        deepLinks: List<NavDeepLink>,
        enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) = composable(route, emptyMap(), deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content)
}
