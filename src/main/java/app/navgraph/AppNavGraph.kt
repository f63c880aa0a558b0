/*
 * Fills a navigation graph when invoked with a GraphBuilder. For each destination it builds the
 * callbacks the screen needs, wraps the screen content in a ComposeLambda and registers it with
 * its class, deep links and transitions. Most callbacks capture appNavController;
 * mainNavController reaches only the main, follow and account edit screens, and stateHolder only
 * main and splash. The main screen uses MainTransitions, while every other composable call shares
 * the NavTransitions enter and exit. Restart and the follow graph are added through their own
 * helpers instead of ComposableDestinations.composable.
 */
package app.navgraph

import android.content.Context
import androidx.compose.runtime.d0_2
import app.compose.lambda.NavControllerContent
import app.navgraph.NavigationAction
import com.valrino.designsystem.component.mobile.MobileScreenContent
import com.valrino.feature.account.state.FollowDestination
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TeamTagDestination
import com.valrino.feature.detail.model.DetailsDestination
import com.valrino.feature.player.model.PlayerDestination
import com.valrino.feature.player.ui.tv.PlayerScreenContent
import com.valrino.feature.web.model.WebDestination
import com.valrino.navigation.DetailNavigation
import com.valrino.navigation.FollowNavigation
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.NavigationContent
import com.valrino.navigation.RestartNavigation
import com.valrino.navigation.TagNavigation
import com.valrino.navigation.screen.Screen
import composelambda.ComposeLambda
import navcompose.ComposableDestinations
import navcore.DeepLink
import navcore.GraphBuilder
import navcore.HostController
import navcore.NavigationController
import screens.SimpleScreenContent

/**
 * Registers every destination of the app's navigation graph with its transitions,
 * deep links and content.
 */
class AppNavGraph(
    val onInstallCallback: (Any?) -> Any?,
    val onNavigateToStore: (Any?) -> Any?,
    val context: Context,
    val appNavController: HostController,
    val onRestart: () -> Any?,
    val mainNavController: HostController,
    val onNavigateToNext: (Any?) -> Any?,
    val stateHolder: d0_2
) : (Any?) -> Any? {

    /**
     * The argument must be a GraphBuilder or the cast throws; the method returns only Unit.
     */
    override fun invoke(point: Any?): Any? {
        val navGraph: GraphBuilder = point as GraphBuilder

        // Main screen
        val mainContent = ComposableContent(appNavController, onRestart, onNavigateToNext, mainNavController, stateHolder)
        // Every ComposeLambda here is built with tracked true and its own kind constant per
        // destination.
        val mainLambda = ComposeLambda(kind = -984287100, lambda = mainContent, tracked = true)
        val mainEnter = MainTransitions.enter
        val mainExit = MainTransitions.exit
        // One empty list is shared by every destination that has no deep links.
        val noDeepLinks = emptyList<DeepLink>()
        // The enter and exit pair is passed twice, so the same transitions fill both transition
        // slots of the destination.
        ComposableDestinations.composable(
            navGraph, Screen.Main::class, noDeepLinks, mainEnter, mainExit, mainEnter, mainExit, mainLambda
        )

        // Splash screen
        val splashAction = NavigationAction(4, appNavController, stateHolder)
        val splashContent = PlayerScreenContent(onInstallCallback, splashAction, onNavigateToStore, 4)
        val splashLambda = ComposeLambda(kind = -615468502, lambda = splashContent, tracked = true)
        // These two transitions serve every destination registered below through
        // ComposableDestinations.composable.
        val enter = NavTransitions.enter
        val exit = NavTransitions.exit
        ComposableDestinations.composable(
            navGraph, Screen.Splash::class, noDeepLinks, enter, exit, enter, exit, splashLambda
        )

        // Player
        val navigateUp = NavigateUpReference(
            0, appNavController, HostController::class.java, "navigateUp", "navigateUp()Z", 8, 1
        )
        // Each callable reference carries the owner class, the target name and its JVM signature
        // string; the trailing number differs between references to the same target.
        val navigateToLogin = NavigateToReference(
            0, appNavController, AccountNavigation::class.java, "navigateToLogin",
            "navigateToLogin(Landroidx/navigation/NavController;)V", 1, 2
        )
        // ContextNavAction gets kind 1 here and kind 0 for details.
        val playerAction = ContextNavAction(context, appNavController, 1)
        // The trailing argument of PlayerScreenContent differs per use: 4 for splash, 3 here and 2
        // for the second player content.
        val playerContent = PlayerScreenContent(playerAction, navigateUp, navigateToLogin, 3)
        val playerLambda = ComposeLambda(kind = 1145996687, lambda = playerContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, PlayerDestination::class, noDeepLinks, enter, exit, enter, exit, playerLambda
        )

        // Two separate navigate-up references, with trailing numbers 2 and 3, fill the first two
        // arguments of the second player content.
        val navigateUpFirst = NavigateUpReference(
            0, appNavController, HostController::class.java, "navigateUp", "navigateUp()Z", 8, 2
        )
        val navigateUpSecond = NavigateUpReference(
            0, appNavController, HostController::class.java, "navigateUp", "navigateUp()Z", 8, 3
        )
        val navigateToLoginSecond = NavigateToReference(
            0, appNavController, AccountNavigation::class.java, "navigateToLogin",
            "navigateToLogin(Landroidx/navigation/NavController;)V", 1, 3
        )
        val secondPlayerContent = PlayerScreenContent(navigateUpFirst, navigateUpSecond, navigateToLoginSecond, 2)
        val secondPlayerLambda = ComposeLambda(kind = -2076827241, lambda = secondPlayerContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, PlayerDestination::class, noDeepLinks, enter, exit, enter, exit, secondPlayerLambda
        )

        // Details
        val detailsNavigateUp = NavigateUpReference(
            0, appNavController, HostController::class.java, "navigateUp", "navigateUp()Z", 8, 0
        )
        // The signature shows navigateToTag takes a controller and a TagItem, so the details
        // screen supplies a tag when calling it.
        val navigateToTag = NavigateWithArgReference(
            1, appNavController, TagNavigation::class.java, "navigateToTag",
            "navigateToTag(Landroidx/navigation/NavController;Lcom/valrino/core/model/TagItem;)V", 1, 2
        )
        val detailsNavigateToLogin = NavigateToReference(
            0, appNavController, AccountNavigation::class.java, "navigateToLogin",
            "navigateToLogin(Landroidx/navigation/NavController;)V", 1, 1
        )
        // navigateToDetail's signature takes a String and a Boolean after the controller.
        val detailsNavigateToDetail = NavigateToDetailReference(
            1, appNavController, DetailNavigation::class.java, "navigateToDetail",
            "navigateToDetail(Landroidx/navigation/NavController;Ljava/lang/String;Z)V", 1, 1
        )
        val detailsAction = ContextNavAction(context, appNavController, 0)
        // Five URI patterns open details: two hosts each with and without a www prefix, plus a
        // custom scheme, all carrying the {uuid} placeholder.
        val navLinks: List<DeepLink> = listOf(
            DeepLink(
                uriPattern = "www.matchstream.example/m/{uuid}"
            ),
            DeepLink(
                uriPattern = "matchstream.example/m/{uuid}"
            ),
            DeepLink(
                uriPattern = "www.matchstream-global.example/m/{uuid}"
            ),
            DeepLink(
                uriPattern = "matchstream-global.example/m/{uuid}"
            ),
            DeepLink(
                uriPattern = "matchstream://m/{uuid}"
            ),
        )
        // Details content receives the context action first, then the four references in the order
        // up, tag, login, detail.
        val detailsContent = ComposableContent(
            detailsAction, detailsNavigateUp, navigateToTag, detailsNavigateToLogin, detailsNavigateToDetail
        )
        val detailsLambda = ComposeLambda(kind = 1742715167, lambda = detailsContent, tracked = true)
        // Only details and the three tag screens register deep links; the rest pass the empty
        // list.
        ComposableDestinations.composable(
            navGraph, DetailsDestination::class, navLinks, enter, exit, enter, exit, detailsLambda
        )

        // Tag screens
        val tagAction = NavigationAction(5, context, appNavController)
        // Tag screen references name NavigationController as owner, while the player and details
        // references name HostController.
        val sportNavigateUp = NavigateUpReference(
            0, appNavController, NavigationController::class.java, "navigateUp", "navigateUp()Z", 8, 5
        )
        val sportNavigateToDetail = NavigateToDetailReference(
            1, appNavController, DetailNavigation::class.java, "navigateToDetail",
            "navigateToDetail(Landroidx/navigation/NavController;Ljava/lang/String;Z)V", 1, 2
        )
        // Each tag screen gets its links from tagDeepLinks, with its own tag name passed twice.
        val sportLinks = TagNavigation.tagDeepLinks("sport", "sport")
        // The three tag contents share one tagAction, but argument positions differ: sport puts
        // appNavController last, while league and team put it third.
        val sportContent = NavigationContent(4, tagAction, sportNavigateUp, sportNavigateToDetail, appNavController)
        val sportLambda = ComposeLambda(kind = 222065667, lambda = sportContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, SportTagDestination::class, sportLinks, enter, exit, enter, exit, sportLambda
        )

        val leagueNavigateUp = NavigateUpReference(
            0, appNavController, NavigationController::class.java, "navigateUp", "navigateUp()Z", 8, 6
        )
        val leagueNavigateToDetail = NavigateToDetailReference(
            1, appNavController, DetailNavigation::class.java, "navigateToDetail",
            "navigateToDetail(Landroidx/navigation/NavController;Ljava/lang/String;Z)V", 1, 3
        )
        val leagueLinks = TagNavigation.tagDeepLinks("league", "league")
        val leagueContent = NavigationContent(1, tagAction, appNavController, leagueNavigateUp, leagueNavigateToDetail)
        val leagueLambda = ComposeLambda(kind = 516276455, lambda = leagueContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, LeagueTagDestination::class, leagueLinks, enter, exit, enter, exit, leagueLambda
        )

        val teamNavigateUp = NavigateUpReference(
            0, appNavController, NavigationController::class.java, "navigateUp", "navigateUp()Z", 8, 7
        )
        val teamNavigateToDetail = NavigateToDetailReference(
            1, appNavController, DetailNavigation::class.java, "navigateToDetail",
            "navigateToDetail(Landroidx/navigation/NavController;Ljava/lang/String;Z)V", 1, 4
        )
        val teamLinks = TagNavigation.tagDeepLinks("team", "team")
        val teamContent = NavigationContent(5, tagAction, appNavController, teamNavigateUp, teamNavigateToDetail)
        val teamLambda = ComposeLambda(kind = -999886745, lambda = teamContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, TeamTagDestination::class, teamLinks, enter, exit, enter, exit, teamLambda
        )

        // Restart screen
        val restartAction = RestartAction(0, onRestart)
        // Restart content gets only the controller; onRestart reaches addRestartDestination
        // through restartAction, and that helper registers the destination itself.
        val restartContent = NavControllerContent(appNavController, 2)
        RestartNavigation.addRestartDestination(
            navGraph,
            restartAction,
            ComposeLambda(kind = -1481736520, lambda = restartContent, tracked = true)
        )

        // Referral
        val referralBack = NavActionLambda(appNavController, 0)
        // Referral, web, follow, the follow graph, account edit and settings each get their own
        // NavActionLambda kind, 0 to 5, and every one of those kinds pops the back stack.
        val referralContent = SimpleScreenContent(referralBack, 4)
        val referralLambda = ComposeLambda(kind = -2117452090, lambda = referralContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, Screen.Referral::class, noDeepLinks, enter, exit, enter, exit, referralLambda
        )

        // Web
        val webBack = NavActionLambda(appNavController, 1)
        val webContent = SimpleScreenContent(webBack, 2)
        val webLambda = ComposeLambda(kind = -1738386220, lambda = webContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, WebDestination::class, noDeepLinks, enter, exit, enter, exit, webLambda
        )

        // Follow
        val followBack = NavActionLambda(appNavController, 2)
        val navigateToFollowAdd = NavigateToReference(
            0, appNavController, AccountNavigation::class.java, "navigateToFollowAdd",
            "navigateToFollowAdd(Landroidx/navigation/NavController;)V", 1, 4
        )
        // Follow content receives both controllers, the follow-add reference and its back action.
        val followContent = NavigationContent(2, navigateToFollowAdd, appNavController, mainNavController, followBack)
        val followLambda = ComposeLambda(kind = 1954687004, lambda = followContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, FollowDestination::class, noDeepLinks, enter, exit, enter, exit, followLambda
        )

        // navigateToFollow takes an extra Boolean after the controller, so it is built with
        // NavigateWithArgReference like navigateToTag.
        val navigateToFollow = NavigateWithArgReference(
            1, appNavController, AccountNavigation::class.java, "navigateToFollow",
            "navigateToFollow(Landroidx/navigation/NavController;Z)V", 1, 3
        )
        // followGraph is given the same builder, both controllers, a back action of kind 3 and the
        // navigate-to-follow reference.
        FollowNavigation.followGraph(
            navGraph, appNavController, mainNavController, NavActionLambda(appNavController, 3), navigateToFollow
        )

        // Account edit
        val accountEditBack = NavActionLambda(appNavController, 4)
        // Account edit passes mainNavController first, unlike the screens built with
        // SimpleScreenContent, which receive only a back action.
        val accountEditContent = MobileScreenContent(mainNavController, accountEditBack, 1)
        val accountEditLambda = ComposeLambda(kind = -1238101955, lambda = accountEditContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, Screen.AccountEdit::class, noDeepLinks, enter, exit, enter, exit, accountEditLambda
        )

        // Settings
        val settingBack = NavActionLambda(appNavController, 5)
        val settingContent = SimpleScreenContent(settingBack, 3)
        val settingLambda = ComposeLambda(kind = 1512301275, lambda = settingContent, tracked = true)
        ComposableDestinations.composable(
            navGraph, Screen.Setting::class, noDeepLinks, enter, exit, enter, exit, settingLambda
        )
        return Unit
    }
}
