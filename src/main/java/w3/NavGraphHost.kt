/*
 * Hands the NavHost's builder receiver to a plain function, so callers add the graph's
 * destinations through a NavGraphBuilder parameter instead of an extension lambda.
 */
package w3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** navigation-compose's NavHost over [navController], starting at [startDestination], built by [builder]. */
@Composable
fun NavGraphHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier = Modifier,
    builder: (NavGraphBuilder) -> Unit,
) {
    NavHost(navController, startDestination, modifier) { builder(this) }
}
