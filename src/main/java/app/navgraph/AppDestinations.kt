package app.navgraph

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.norbevex.sport.ui.main.MainScreen
import com.valrino.core.model.Event
import com.valrino.feature.detail.model.DetailsDestination
import com.valrino.feature.splash.ui.mobile.SplashScreen
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.screen.Screen
import java.io.File

/**
 * Registers the destinations of the app's navigation graph with their transitions and content:
 * the splash, which moves on to the main screen with the config's event (kept in [stateHolder]),
 * and the main screen with its tabs.
 */
class AppNavGraph(
    val onInstallCallback: (File) -> Unit,
    val onNavigateToStore: (String) -> Unit,
    val context: Context,
    val appNavController: NavHostController,
    val onRestart: () -> Unit,
    val mainNavController: NavHostController,
    val onNavigateToNext: (String) -> Unit,
    val stateHolder: MutableState<Event?>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable<Screen.Main>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            MainScreen(
                event = stateHolder.value,
                onRestart = onRestart,
                onMatchClick = { uuid -> appNavController.navigate(DetailsDestination(uuid)) },
                onLinkClick = onNavigateToNext,
                // The tag links are routed by the tab screens' link handling (see the README).
                onTagClick = {},
                onTeamTagClick = {},
                onSliderTagClick = {},
                appNavController = appNavController,
                mainNavController = mainNavController,
            )
        }
        navGraph.composable<Screen.Splash>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            SplashScreen(onInstallCallback, PaddingValues(), { event -> navigateToMain(event) }, graphViewModel())
        }
    }

    /** Leaves the splash for the main screen, which shows [event]'s tab when there is one. */
    private fun navigateToMain(event: Event?) {
        stateHolder.value = event
        appNavController.navigate(Screen.Main) {
            popUpTo(Screen.Splash) { inclusive = true }
        }
    }
}
