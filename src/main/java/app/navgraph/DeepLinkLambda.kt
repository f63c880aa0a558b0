/*
 * Acts as one of two lambdas chosen by kind. Kind 0 takes a NavGraphBuilder and registers the
 * video list screen plus the video, league and team destinations. Any other kind takes a link
 * string and routes it: web links go to onOpenLink, paths starting with /tag go to onTagClick, and
 * every other path is looked up in ScreenRegistry and navigated to when a screen is found.
 */
package app.navgraph

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.composeruntime.ComposeLambda
import app.navcompose.ComposableDestinations.composable
import app.screencontent.ScreenContentLambda
import com.valrino.core.model.extension.isLink
import com.valrino.navigation.NavTransitions
import com.valrino.navigation.addLeagueDestination
import com.valrino.navigation.addTeamDestination
import com.valrino.navigation.addVideoDestination
import com.valrino.navigation.navigateToLeagues
import com.valrino.navigation.navigateToTeams
import com.valrino.navigation.screen.Screen
import kotlin.Unit

class DeepLinkLambda(
    val navController: NavController,
    val onTagClick: (Any?) -> Any?,
    val onOpenLink: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val nav = arg as NavGraphBuilder
                // In this branch onTagClick is the handler given to the video list content, so
                // here it acts as the video click callback.
                val onVideoClick = onTagClick
                nav.composable(
                    Screen.VideoList::class,
                    emptyList(),
                    enterTransition = NavTransitions.enter,
                    exitTransition = NavTransitions.exit,
                    popEnterTransition = NavTransitions.enter,
                    popExitTransition = NavTransitions.exit,
                    content = ComposeLambda(2015521686, ScreenContentLambda(onVideoClick, 5), true),
                )
                // Each nested destination gets onOpenLink plus a step to the next level: video
                // leads to leagues and league leads to teams. The team destination receives
                // onOpenLink in both slots.
                nav.addVideoDestination(onOpenLink, navController::navigateToLeagues)
                nav.addLeagueDestination(onOpenLink, navController::navigateToTeams)
                nav.addTeamDestination(onOpenLink, onOpenLink)
                return Unit
            }
            else -> {
                val link2 = arg as String
                // The link check runs first, so a string that isLink accepts never reaches the
                // /tag test.
                if (link2.isLink()) {
                    onOpenLink.invoke(link2)
                } else if (!link2.startsWith("/tag")) {
                    // When no screen matches the path, the link is dropped without calling any
                    // callback.
                    ScreenRegistry.findScreenFor(link2)?.let { screen ->
                        navController.navigate(screen)
                    }
                } else {
                    onTagClick.invoke(link2)
                }
                return Unit
            }
        }
    }
}
