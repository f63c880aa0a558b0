package app.navgraph

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.ui.state.MenuItem
import app.ui.support.addNavGraph
import app.web.WebScreen
import com.norbevex.sport.ui.main.Hilt_MobileActivity
import com.valrino.core.model.Event
import com.valrino.feature.account.ui.mobile.AccountScreen
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.navigation.LoginRedirectEffect
import com.valrino.feature.web.viewmodel.WebViewModel
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.SportsNavigation
import com.valrino.navigation.TeamNavigation
import com.valrino.navigation.addLeagueDestination
import com.valrino.navigation.navigateToLeagues
import com.valrino.navigation.navigateToTeams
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
            composable<Screen.Web>(
                deepLinks = listOf(
                    navDeepLink { uriPattern = "https://www.videohub.example/campaign" },
                    navDeepLink { uriPattern = "https://www.videohub-global.example/campaign" },
                ),
                enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
                popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
            ) {
                WebScreen(title = event.title, showBack = false, onBack = {}, viewModel = webViewModel(event.url))
            }
        }
    }
    addNavGraph(DrawerScreen.Score::class, Screen.LiveScore) {
        pendingTabStart<Screen.LiveScore>()
    }
    addNavGraph(DrawerScreen.Video::class, Screen.VideoList) {
        pendingTabStart<Screen.VideoList>()
        with(SportsNavigation) { addSportsDestination(onTagClick) { title, tags -> navigateToLeagues(navController, title, tags) } }
        addLeagueDestination(onTagClick) { title, tags -> navigateToTeams(navController, title, tags) }
        with(TeamNavigation) { addTeamDestination(onTagClick, onTagClick) }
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

/** The web page's view model for [url] (the event tab's page, which no WebDestination names). */
@Composable
private fun webViewModel(url: String): WebViewModel {
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val extras = MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
    extras[DEFAULT_ARGS_KEY] = bundleOf("url" to url)
    return viewModel(owner, factory = (LocalActivity.current as Hilt_MobileActivity).viewModelFactory, extras = extras)
}

/**
 * A tab's first screen whose content is not in the build yet (see the README): the tab's graph
 * needs its start destination, which draws nothing until the screen is registered here.
 */
private inline fun <reified T : Any> NavGraphBuilder.pendingTabStart() = composable<T> {}
