/*
 * Registers the follow-add screen in a navigation graph, reachable from a custom-scheme deep link,
 * and passes a "refresh" flag between back stack entries through their SavedStateHandle. A screen
 * calls requestRefresh or requestRefreshForRoute to set the flag on an entry below it, and that
 * entry later reads it with getRefreshFlag. All three use the same "refresh" key, so it must stay
 * identical in each.
 */
package com.valrino.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navgraph.graphViewModel
import androidx.navigation.navDeepLink
import callbacks.Consumer
import com.valrino.feature.account.ui.mobile.follow.FollowAddLandingScreen
import com.valrino.navigation.screen.Screen
import com.valrino.navigation.screen.firstSegment
import com.valrino.navigation.screen.isCategoryDestination
import com.valrino.navigation.screen.lastSegment

object FollowNavigation {
    fun NavGraphBuilder.addFollowDestination(
        appNavController: NavHostController,
        mainNavController: NavHostController,
        onNavigateBack: Action,
        onResult: Consumer,
    ) {
        // All four transitions are 100 ms fades, so entering and popping look the same.
        composable<Screen.FollowAdd>(
            deepLinks = listOf(navDeepLink {
                uriPattern = "exampleapp://follow"
            }),
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(100)) },
            popExitTransition = { fadeOut(animationSpec = tween(100)) },
        ) {
            FollowAddLandingScreen(
                parentNavController = appNavController,
                mainNavController = mainNavController,
                onBack = onNavigateBack,
                onResult = onResult,
                viewModel = graphViewModel(),
            )
        }
    }

    fun NavBackStackEntry.getRefreshFlag(): Boolean? {
        // Returns null when no screen has set the flag on this entry yet.
        return savedStateHandle.get<Boolean?>("refresh")
    }

    fun NavHostController.requestRefresh() {
        // Does nothing when there is no previous entry, because the safe calls short-circuit.
        previousBackStackEntry?.savedStateHandle?.set("refresh", true)
    }
    fun NavHostController.requestRefreshForRoute() {
        val route = currentBackStackEntry
            ?.destination
            ?.let { destination ->
                run {
                    val route = destination.route as String
                    // For category destinations the route is reduced with firstSegment and then
                    // lastSegment; for all others lastSegment is applied alone. The result is
                    // compared with LiveScore's string form below.
                    when {
                        destination.isCategoryDestination -> route.firstSegment().lastSegment()
                        else -> route.lastSegment()
                    }
                }
            }

        // Any route other than LiveScore refreshes the Account entry
        val navItem = if (route == Screen.LiveScore.toString()) {
            Screen.LiveScore
        } else {
            Screen.Account
        }

        // getBackStackEntry throws if the chosen destination is not on this controller's back
        // stack. With no current entry the route is null, so Account is chosen.
        getBackStackEntry(navItem)
            .savedStateHandle
            .set("refresh", true)
    }

}
