/*
 * Builds the main screen's tab graph on its own NavHostController, while screens that must cover
 * the tabs are pushed on appNavController instead. Taps on matches, videos and items end either in
 * the app graph's player or details page or in the callbacks passed in. The Event tab exists only
 * when event is non-null. The User tab decides on entry between the account page and login, from
 * the login status.
 */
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
import androidx.compose.runtime.getValue
import app.ui.lambda.VideoScreen
import com.valrino.core.model.MatchItem
import com.valrino.feature.player.model.PlayerDestination
import com.valrino.feature.web.model.WebDestination
import com.valrino.navigation.AccountScreenContent
import com.valrino.navigation.FollowNavigation
import com.valrino.navigation.LoginNavigation
import home.FollowList
import screens.LiveScoreContent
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
    // A tapped home item with a stream plays it (a video card has no start time); a match opens its detail.
    val onItemClick: (Any?) -> Unit = { item ->
        val match = item as MatchItem
        if (match.hasVideo) appNavController.navigate(PlayerDestination(match.uuid, isVideo = match.startTime == null))
        else onMatchClick(match.uuid)
    }
    // Home holds only the followed list as its start screen.
    addNavGraph(DrawerScreen.Home::class, Screen.List) {
        // The list destination itself, with the shared transitions.
        composable<Screen.List>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // A tapped item goes through onItemClick. For example, hasVideo with no startTime
            // plays it as a video, hasVideo with a startTime plays it with isVideo false, and no
            // video opens the match's detail. Slider and tag taps are cast to String before being
            // passed on.
            FollowList(onItemClick, { tags -> onSliderTagClick(tags as String) }, null, { link -> onTagClick(link as String) }, graphViewModel())
        }
    }
    // Without an event there is no Event tab.
    if (event != null) {
        // Because event is a parameter, this check smart-casts it to non-null inside the
        // composable lambda below.
        addNavGraph(DrawerScreen.Event::class, Screen.Web) {
            // The two https campaign links open this tab's page.
            composable<Screen.Web>(
                deepLinks = listOf(
                    navDeepLink { uriPattern = "https://www.videohub.example/campaign" },
                    navDeepLink { uriPattern = "https://www.videohub-global.example/campaign" },
                ),
                enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
                popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
            ) {
                // As the tab's root, the page shows no back button and ignores back; its URL
                // reaches the view model through webViewModel.
                WebScreen(title = event.title, showBack = false, onBack = {}, viewModel = webViewModel(event.url))
            }
        }
    }
    // The Score tab starts at the live scores and also carries its own follow landing.
    addNavGraph(DrawerScreen.Score::class, Screen.LiveScore) {
        // The live scores also open from one https deep link.
        composable<Screen.LiveScore>(
            deepLinks = listOf(navDeepLink { uriPattern = "https://www.sportsapp.example/livescore" }),
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) { entry ->
            // DetailsNavigation.detailsContent's body, with the match taps and the app's view model.
            val refresh by entry.savedStateHandle.getStateFlow("refresh", false).collectAsState()
            // refresh follows the entry's saved "refresh" key and starts false. The content
            // receives it and writes false back through the second callback, so one true value is
            // acted on once.
            LiveScoreContent(refresh, { entry.savedStateHandle["refresh"] = false }, { match -> onMatchClick((match as MatchItem).uuid) }, graphViewModel())
        }
        // FollowNavigation's scope gives access to addFollowDestination.
        with(FollowNavigation) {
            // This landing belongs to the tab and goes back with the tab controller.
            addFollowDestination(appNavController, navController, { navController.navigateUp() }) {
                // The landing leaves the tab for the picker over the whole app.
                navController.popBackStack()
                // The pop runs first so the landing leaves the tab's stack; back from the picker
                // on the app graph then shows the live scores, not the landing.
                appNavController.navigateToFollow(true)
            }
        }
    }
    // The Video tab starts at the video list, with the sports, leagues and teams pages stacked
    // above it.
    addNavGraph(DrawerScreen.Video::class, Screen.VideoList) {
        // The video list destination.
        composable<Screen.VideoList>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // Every video tapped here opens the app-level player with isVideo = true.
            VideoScreen({ video -> appNavController.navigate(PlayerDestination((video as MatchItem).uuid, isVideo = true)) }, viewModel = graphViewModel())
        }
        // A sport tap opens the leagues on the tab controller with the sport's title and tags.
        with(SportsNavigation) { addSportsDestination(onTagClick) { title, tags -> navigateToLeagues(navController, title, tags) } }
        // A league tap opens the teams the same way.
        addLeagueDestination(onTagClick) { title, tags -> navigateToTeams(navController, title, tags) }
        // Team pages also forward team-tag taps.
        with(TeamNavigation) { addTeamDestination(onTagClick, onTeamTagClick) }
    }
    // The User tab starts at Profile, which only redirects.
    addNavGraph(DrawerScreen.User::class, Screen.Profile) {
        // userGraph adds the account page and Profile on this tab's controller.
        userGraph(navController, appNavController)
        // A successful login restarts the app with the signed-in user.
        with(LoginNavigation) { addLoginDestination(onRestart) {} }
    }
}

/**
 * The user tab: its first screen only sends a signed-in user on to the account page and anyone
 * else to login; account actions open their screens over the whole app.
 */
private fun NavGraphBuilder.userGraph(navController: NavHostController, appNavController: NavHostController) {
    // The account page sits inside the tab, so its login action uses the tab controller.
    composable<Screen.Account>(
        enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
    ) {
        // Account actions are pushed on appNavController so they cover the tabs; login stays on
        // navController. For web items, a titleRes of 0 becomes null, so (url, 0) opens
        // WebDestination(url, null).
        val content = AccountScreenContent(
            {}, { navController.navigateToLogin() }, appNavController::navigateToAccountEdit,
            appNavController::navigateToSetting, appNavController::navigateToReferral, appNavController::navigateToFollow,
            appNavController::navigateToFollowAdd,
        ) { url, titleRes -> appNavController.navigate(WebDestination(url, titleRes.takeIf { it != 0 })) }
        // The item callback's second argument is dropped; only the item reaches content.onItem.
        AccountScreen(content.onLogin, { item, _ -> content.onItem(item) }, graphViewModel())
    }
    // Profile also opens from its own custom-scheme deep link.
    composable<Screen.Profile>(
        deepLinks = listOf(navDeepLink { uriPattern = "exampleapp://profile" }),
        enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
        popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
    ) {
        // The view model is scoped to this entry, so the status is gathered again each time the
        // entry is created.
        val viewModel = graphViewModel<LoginStatusViewModel>()
        // The effect gets the status as State and the two ways on: navigateToAccount, which pops
        // to the graph's start before pushing Account, or login.
        LoginRedirectEffect(viewModel.loginStatus.collectAsState(), navController::navigateToAccount, navController::navigateToLogin)
    }
}

/** The web page's view model for [url] (the event tab's page, which no WebDestination names). */
@Composable
private fun webViewModel(url: String): WebViewModel {
    // Throws IllegalStateException when nothing in the composition provides a ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // The owner's default extras are copied, so the view model still gets what the owner normally
    // supplies, with the URL added on top.
    val extras = MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
    // DEFAULT_ARGS_KEY supplies the bundle used as the initial contents of the view model's
    // SavedStateHandle, so it can read "url".
    extras[DEFAULT_ARGS_KEY] = bundleOf("url" to url)
    // viewModel returns the instance already stored for this owner and class, so the url only
    // matters when it is first created.
    return viewModel(owner, factory = (LocalActivity.current as Hilt_MobileActivity).viewModelFactory, extras = extras)
}
