package app.navgraph

import androidx.navigation.NavController
import com.valrino.core.model.extension.LIVE_SCORE_LINK
import com.valrino.core.model.extension.PROFILE_LINK
import com.valrino.core.model.extension.VIDEO_LIST_LINK
import com.valrino.core.model.extension.isLink
import com.valrino.feature.web.model.WebDestination
import com.valrino.navigation.TagNavigation
import com.valrino.navigation.screen.Screen

/** The app screens that a plain path link opens. */
object ScreenRegistry {
    /** The screen of [link]'s path, or null when no screen has it. */
    fun findScreenFor(link: String): Screen? = when (link.substringBefore('?').removeSuffix("/")) {
        // Matching ignores the query and a trailing slash. For example, "$VIDEO_LIST_LINK/?page=2"
        // compares as VIDEO_LIST_LINK and opens the video list.
        VIDEO_LIST_LINK -> Screen.VideoList
        LIVE_SCORE_LINK -> Screen.LiveScore
        PROFILE_LINK -> Screen.Profile
        else -> null
    }
}

/**
 * Routes a tapped link string as DeepLinkLambda's link branch does: a web link goes to
 * [onOpenLink], a "/tag" path to [onTagClick], any other path to the screen ScreenRegistry gives
 * (nothing when none).
 */
class DeepLinkRouter(
    val navController: NavController,
    val onTagClick: (Any?) -> Any?,
    val onOpenLink: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Only strings are expected here; any other argument throws ClassCastException.
        val link = arg as String
        // Web links are tested first, so a full URL whose path begins with "/tag" still opens the
        // web page.
        if (link.isLink()) {
            onOpenLink(link)
        } else if (!link.startsWith("/tag")) {
            // A path that no screen claims is dropped without navigating.
            ScreenRegistry.findScreenFor(link)?.let { screen -> navController.navigate(screen) }
        } else {
            onTagClick(link)
        }
        // Returns Unit on every branch, to fit the (Any?) -> Any? shape the callers take.
        return Unit
    }

    companion object {
        /** The router of the app's graph: web links open the in-app web page, tag links their tag page. */
        fun forApp(navController: NavController) = DeepLinkRouter(
            navController,
            { TagNavigation.navigateToTagLink(navController, it as String) },
            { navController.navigate(WebDestination(it as String)) },
        )
    }
}
