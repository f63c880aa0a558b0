/*
 * Builds the app-level navigation graph as a function object: invoking an AppNavGraph on a
 * NavGraphBuilder registers its destinations, each with the shared NavTransitions for enter, exit
 * and both pop directions. Both controllers come in from outside. Screens over the whole app are
 * pushed on appNavController, while login is reached through mainNavController after popping back
 * to Main. The splash writes the config's event into stateHolder and replaces itself with Main,
 * which reads it back. Tapped links from the main and tag screens share one DeepLinkRouter, and
 * detail taps reach either the details page or the player through navigateToDetail.
 */
package app.navgraph

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import app.account.profile.EditProfileScreen
import com.valrino.feature.account.state.FollowDestination
import com.valrino.feature.account.ui.mobile.ReferralScreen
import com.valrino.feature.account.ui.mobile.SettingsScreen
import com.valrino.feature.account.ui.mobile.follow.FollowAddScreen
import com.valrino.feature.account.ui.mobile.follow.FollowScreen
import com.valrino.navigation.FollowNavigation
import app.web.WebScreen
import com.norbevex.sport.ui.main.MainScreen
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TeamTagDestination
import com.valrino.feature.category.ui.mobile.tag.LeagueTagScreen
import com.valrino.feature.category.ui.mobile.tag.TagScreen
import com.valrino.feature.category.ui.mobile.tag.TeamTagScreen
import com.valrino.feature.player.model.PlayerDestination
import com.valrino.feature.player.ui.tv.PlayerScreenContent
import com.valrino.feature.web.model.WebDestination
import com.valrino.core.model.Event
import com.valrino.feature.detail.model.DetailsDestination
import com.valrino.feature.splash.ui.mobile.SplashScreen
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.TagNavigation
import com.valrino.navigation.addCrabDestination
import com.valrino.navigation.navigateToCrab
import com.valrino.navigation.navigateToTooriList
import com.valrino.navigation.tooriGraph
import com.valrino.navigation.screen.Screen
import java.io.File
import screen.ScreenContent

/**
 * Registers the destinations of the app's navigation graph with their transitions and content:
 * the splash, which moves on to the main screen with the config's event (kept in [stateHolder]),
 * the main screen with its tabs, and the screens opened over it (player, tag pages, web page, the
 * crab and toori viewers).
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

    /**
     * Adds the destinations in a fixed order; the private lambdas it hands out (navigateUp,
     * navigateToLogin, linkRouter) are set at construction, so they exist before any call to
     * invoke.
     */
    override fun invoke(navGraph: NavGraphBuilder) {
        // The main screen gets both controllers and routes its taps here: crab to the crab viewer,
        // a match uuid to its details, plain links to onNavigateToNext, and all three kinds of tag
        // link to the same linkRouter.
        navGraph.composable<Screen.Main>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // stateHolder.value is read during composition, so the event written by navigateToMain
            // is what the main screen receives.
            MainScreen(
                event = stateHolder.value,
                onRestart = onRestart,
                onCrabClick = { appNavController.navigateToCrab() },
                onMatchClick = { uuid -> appNavController.navigate(DetailsDestination(uuid)) },
                onLinkClick = onNavigateToNext,
                onTagClick = { link -> linkRouter(link) },
                onTeamTagClick = { link -> linkRouter(link) },
                onSliderTagClick = { link -> linkRouter(link) },
                appNavController = appNavController,
                mainNavController = mainNavController,
            )
        }
        // The splash is the only destination that leaves by navigateToMain, which removes it from
        // the back stack.
        navGraph.composable<Screen.Splash>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // graphViewModel runs inside the destination, so the splash's view model is scoped to
            // this back-stack entry and is dropped with it.
            SplashScreen(onInstallCallback, PaddingValues(), { event -> navigateToMain(event) }, graphViewModel())
        }
        // The player of kind 2: the end of playback and back both go up.
        navGraph.composable<PlayerDestination>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) { entry ->
            PlayerScreenContent(navigateUp, navigateUp, navigateToLogin, 2).invoke(this, entry, currentComposer, 0)
        }
        // Each pattern becomes one NavDeepLink. Patterns without a scheme match both http and
        // https, and the last uses the app's own scheme; shareMatch builds a link of the first
        // form, so a shared link opens this destination.
        navGraph.composable<DetailsDestination>(
            deepLinks = listOf(
                "www.matchstream.example/m/{uuid}", "matchstream.example/m/{uuid}",
                "www.matchstream-global.example/m/{uuid}", "matchstream-global.example/m/{uuid}", "matchstream://m/{uuid}",
            ).map { pattern -> navDeepLink { uriPattern = pattern } },
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // The details page plays through PlayerDestination, sends tags to TagNavigation on the
            // app controller, and opens related items through navigateToDetail, which picks the
            // player or another details page. Its two view models are separate instances, both
            // scoped to this entry.
            ScreenContent(
                onPlay = { uuid -> appNavController.navigate(PlayerDestination(uuid)) },
                onNavigateUp = navigateUp,
                onTagClick = { tag -> TagNavigation.navigateToTag(appNavController, tag) },
                onNavigateToLogin = navigateToLogin,
                onShare = ::shareMatch,
                onNavigateToDetail = ::navigateToDetail,
                viewModel = graphViewModel(),
                followViewModel = graphViewModel(),
            )
        }
        // Sport tag pages open from TagNavigation's sport deep links as well as from in-app
        // navigation.
        navGraph.composable<SportTagDestination>(
            deepLinks = TagNavigation.tagDeepLinks("sport", "sport"),
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // linkRouter lets links tapped on a tag page go the same way as links on the main
            // screen.
            TagScreen(linkRouter, navigateUp, ::navigateToDetail, appNavController)
        }
        // League tag pages are registered the same way, with their own deep links from
        // TagNavigation.
        navGraph.composable<LeagueTagDestination>(
            deepLinks = TagNavigation.tagDeepLinks("league", "league"),
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // LeagueTagScreen takes the same actions as TagScreen but in a different order, with
            // the controller second.
            LeagueTagScreen(linkRouter, appNavController, navigateUp, ::navigateToDetail)
        }
        // Team tag pages are the third kind of tag page, again with TagNavigation's deep links.
        navGraph.composable<TeamTagDestination>(
            deepLinks = TagNavigation.tagDeepLinks("team", "team"),
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // TeamTagScreen takes the same argument order as LeagueTagScreen.
            TeamTagScreen(linkRouter, appNavController, navigateUp, ::navigateToDetail)
        }
        // Reached by linkRouter's web branch and by the account page's web items, both of which
        // push a WebDestination.
        navGraph.composable<WebDestination>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // WebScreen is given only the back action here; its other arguments keep their
            // defaults.
            WebScreen(onBack = navigateUp)
        }
        // The referral, settings and profile-edit pages are pushed from the user tab with
        // appNavController, so they cover the whole app, tabs included.
        navGraph.composable<Screen.Referral>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // Each of these account pages leaves by navigateUp on the app graph and gets a view
            // model scoped to its own entry.
            ReferralScreen(navigateUp, viewModel = graphViewModel())
        }
        // Settings follows the same pattern as the referral page.
        navGraph.composable<Screen.Setting>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // SettingsScreen takes the same arguments as ReferralScreen.
            SettingsScreen(navigateUp, viewModel = graphViewModel())
        }
        // The profile edit page follows the same pattern.
        navGraph.composable<Screen.AccountEdit>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) {
            // EditProfileScreen takes the same arguments as the two pages above.
            EditProfileScreen(navigateUp, viewModel = graphViewModel())
        }
        // The followed teams, or with showAddItem the team picker.
        navGraph.composable<FollowDestination>(
            enterTransition = NavTransitions.enter, exitTransition = NavTransitions.exit,
            popEnterTransition = NavTransitions.enter, popExitTransition = NavTransitions.exit,
        ) { entry ->
            val refresh = with(FollowNavigation) { entry.getRefreshFlag() }
            // toRoute decodes the entry's arguments back into a FollowDestination. For example,
            // navigateToFollowPicker pushes FollowDestination(true), which shows the picker, while
            // navigateToFollow(false) shows the followed list.
            if (entry.toRoute<FollowDestination>().showAddItem) {
                // Leaving the picker marks the entry below (the followed list) for a reload.
                FollowAddScreen(refresh, { with(FollowNavigation) { appNavController.requestRefresh() }; navigateUp() }, { appNavController.navigateToFollow(false) }, viewModel = graphViewModel())
            } else {
                // Adding from the list pushes the FollowAdd landing. For a signed-in user the
                // landing calls navigateToFollowPicker, which swaps the landing for the picker, so
                // back from the picker lands on this list again.
                FollowScreen(refresh, navigateUp, appNavController::navigateToFollowAdd, viewModel = graphViewModel())
            }
        }
        // FollowNavigation.followGraph: the follow add landing over the whole app.
        with(FollowNavigation) {
            // The last lambda is the landing's way on: it replaces the landing with the picker by
            // popping Screen.FollowAdd inclusively.
            navGraph.addFollowDestination(appNavController, mainNavController, navigateUp) { appNavController.navigateToFollowPicker() }
        }
        // The main screen's onCrabClick reaches this destination through navigateToCrab; its
        // second action opens the toori list.
        navGraph.addCrabDestination(navigateUp) { appNavController.navigateToTooriList() }
        // The toori screens are added as their own graph on the same app controller that
        // navigateToTooriList uses.
        navGraph.tooriGraph(appNavController)
    }

    /** Back on the app's graph. */
    private val navigateUp: () -> Unit = { appNavController.navigateUp() }

    /** Login is a screen of the main screen's user tab: back to the main screen, then to login. */
    private val navigateToLogin: () -> Unit = {
        appNavController.popBackStack(Screen.Main, inclusive = false)
        mainNavController.navigateToLogin()
    }

    /** Routes a tapped link: a web link to the in-app web page, a /tag link to its tag page. */
    private val linkRouter = DeepLinkRouter.forApp(appNavController)

    /** Shares [title] with the match's link, which the details deep links open. */
    private fun shareMatch(title: String, uuid: String) {
        // The shared text is the title, a newline, then the https link ending in /m/ and the uuid.
        // For example, title "Final" with uuid "abc" gives "Final" followed by a link whose path
        // is /m/abc.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$title\nhttps://www.matchstream.example/m/$uuid")
        // The chooser lets the user pick the target app and uses the match title as its heading.
        context.startActivity(Intent.createChooser(send, title))
    }

    /** Opens a match's detail, or plays a video. */
    private fun navigateToDetail(uuid: String, isVideo: Boolean) {
        // For example, ("abc", true) opens PlayerDestination("abc", isVideo = true), while ("abc",
        // false) opens DetailsDestination("abc").
        if (isVideo) appNavController.navigate(PlayerDestination(uuid, isVideo = true))
        else appNavController.navigate(DetailsDestination(uuid))
    }

    /** Leaves the splash for the main screen, which shows [event]'s tab when there is one. */
    private fun navigateToMain(event: Event?) {
        // The event is written before navigating, so Main reads it from stateHolder when it first
        // composes.
        stateHolder.value = event
        // Main is pushed on the app controller; any event tab it shows comes from the value just
        // stored.
        appNavController.navigate(Screen.Main) {
            // Removing the splash inclusively means back from Main never returns to it.
            popUpTo(Screen.Splash) { inclusive = true }
        }
    }
}
