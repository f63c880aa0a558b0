package app.navgraph

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.ui.state.MenuItem
import app.ui.support.addNavGraph
import com.valrino.core.model.Event
import com.valrino.feature.account.ui.mobile.AccountScreen
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.navigation.LoginRedirectEffect
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.Screen

/**
 * The main screen's tab graph: one nested graph per tab (Home, Event when the config has one,
 * Score, Video, User), each starting at the tab's first screen.
 */
fun NavGraphBuilder.eventGraph(
    event: Event?,
    navController: NavHostController,
    onMatchClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onTeamTagClick: (String) -> Unit,
    onSliderTagClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    appNavController: NavHostController,
    onRestart: () -> Unit,
) {
    addNavGraph(DrawerScreen.Home::class, Screen.List) {
        pendingTabStart<Screen.List>()
    }
    // Without an event there is no Event tab.
    if (event != null) {
        addNavGraph(DrawerScreen.Event::class, Screen.Web) {
            pendingTabStart<Screen.Web>()
        }
    }
    addNavGraph(DrawerScreen.Score::class, Screen.LiveScore) {
        pendingTabStart<Screen.LiveScore>()
    }
    addNavGraph(DrawerScreen.Video::class, Screen.VideoList) {
        pendingTabStart<Screen.VideoList>()
    }
    addNavGraph(DrawerScreen.User::class, Screen.Profile) {
        userGraph(navController, appNavController)
    }
}

/**
 * The user tab: its first screen only sends a signed-in user on to the account page and anyone
 * else to login; account actions open their screens over the whole app.
 */
private fun NavGraphBuilder.userGraph(navController: NavHostController, appNavController: NavHostController) {
    composable<Screen.Account>(
        enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
    ) {
        AccountScreen(
            onLoginClick = { navController.navigateToLogin() },
            onNavigate = { item, _ ->
                when (item as MenuItem) {
                    MenuItem.EDIT_PROFILE -> appNavController.navigateToAccountEdit()
                    MenuItem.FOLLOW -> appNavController.navigateToFollow(false)
                    MenuItem.SETTINGS -> appNavController.navigateToSetting()
                    MenuItem.REFERRAL -> appNavController.navigateToReferral()
                    MenuItem.LOGOUT -> Unit
                }
            },
            viewModel = graphViewModel(),
        )
    }
    composable<Screen.Profile>(
        deepLinks = listOf(navDeepLink { uriPattern = "exampleapp://profile" }),
        enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
    ) {
        val viewModel = graphViewModel<LoginStatusViewModel>()
        LoginRedirectEffect(viewModel.loginStatus.collectAsState(), navController::navigateToAccount, navController::navigateToLogin)
    }
}

/**
 * A tab's first screen whose content is not in the build yet (see the README): the tab's graph
 * needs its start destination, which draws nothing until the screen is registered here.
 */
private inline fun <reified T : Any> NavGraphBuilder.pendingTabStart() = composable<T> {}
