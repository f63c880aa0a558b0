/*
 * Hosts a nested navigation graph that starts at DrawerScreen.Home and is filled by eventGraph
 * with the screen's callbacks. It also adds a login navigation helper for NavController.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.valrino.core.model.Event
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.Screen

/**
 * The parameters reach eventGraph in a different order, so the two must be matched by position.
 * Only navController drives this NavHost, and appNavController is passed through.
 */
@Composable
fun EventScreen(
    eventDetail: Event?,
    onRestart: () -> Unit,
    onTagClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onSliderTagClick: (String) -> Unit,
    onTeamTagClick: (String) -> Unit,
    appNavController: NavHostController,
    navController: NavHostController,
    modifier: Modifier
) {
    NavHost(
        navController = navController,
        startDestination = DrawerScreen.Home,
        modifier = modifier,
        builder = {
            eventGraph(
                eventDetail,
                navController,
                onMatchClick,
                onTagClick,
                onTeamTagClick,
                onSliderTagClick,
                onLinkClick,
                appNavController,
                onRestart
            )
        }
    )
}

/**
 * popUpTo is not inclusive here, so the graph's start destination stays on the back stack below
 * Login.
 */
fun NavController.navigateToLogin() {
    navigate(Screen.Login) {
        popUpTo(graph.startDestinationId)
    }
}
