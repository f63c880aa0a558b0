/*
 * Checks how links become in-app navigation or outside activities, under Robolectric. The route
 * helper builds a NavHost, once per test instance, in which every destination renders a Text
 * naming itself and its arguments. It then hands the link to the router that DeepLinkRouter.forApp
 * builds around that controller and reads back every text node. A test can therefore assert on the
 * label of the page the link reached. The last test instead calls ContextHelpers.openUrl on a real
 * activity and inspects the intents Robolectric records and the toast shown when nothing can open
 * the link.
 */
package app.navgraph

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.error.ContextHelpers
import com.valrino.feature.category.BrowseFixture
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TeamTagDestination
import com.valrino.feature.web.model.WebDestination
import com.valrino.navigation.screen.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    /**
     * Its rules are installed below, and its compose rule hosts the graph that route builds.
     */
    private val fixture = BrowseFixture()

    @get:Rule
    val rules = fixture.rules

    /**
     * Null until the first route call sets the content. JUnit makes a fresh instance per test, so
     * each test starts from Main, and a second route in the same test navigates from wherever the
     * first left off.
     */
    private var navController: NavHostController? = null

    /** A graph whose pages show their route, so each routed link shows where it went. */
    private fun route(link: String): String {
        if (navController == null) fixture.compose.setContent {
            val controller = rememberNavController()
            navController = controller
            NavHost(controller, startDestination = Screen.Main) {
                composable<Screen.Main> { Text("main") }
                composable<Screen.VideoList> { Text("videos") }
                composable<SportTagDestination> { Text("sport " + it.toRoute<SportTagDestination>().sport) }
                composable<LeagueTagDestination> { val d = it.toRoute<LeagueTagDestination>(); Text("league ${d.league} ${d.sport}") }
                composable<TeamTagDestination> { val d = it.toRoute<TeamTagDestination>(); Text("team ${d.team} ${d.league}") }
                composable<WebDestination> { Text("web " + it.toRoute<WebDestination>().url) }
            }
        }
        // Navigation runs on the UI thread, and waiting for idle lets composition show the new
        // destination before its text is read.
        fixture.compose.runOnUiThread { DeepLinkRouter.forApp(navController!!)(link) }
        fixture.compose.waitForIdle()
        // The empty substring matches every node that carries text, and the labels are joined with
        // ", ", so a single shown page yields just its label, e.g. "sport football".
        return fixture.compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true))
            .fetchSemanticsNodes().joinToString { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
    }

    @Test
    fun tagLinksOpenTheMostSpecificTagPage() {
        // Expected: the sport-, league- and team- prefixes are dropped and the deepest segment
        // wins, so the team page gets team "esteghlal" and league "premier-league".
        assertEquals("team esteghlal premier-league", route("/tag/sport-football/league-premier-league/team-esteghlal"))
    }

    @Test
    fun aLeagueLinkKeepsItsSport() {
        // A trailing slash still ends at the league level, and the league page receives the sport
        // from the segment before it.
        assertEquals("league premier-league football", route("/tag/sport-football/league-premier-league/"))
    }

    @Test
    fun aSportLinkOpensTheSportPage() {
        assertEquals("sport football", route("/tag/sport-football"))
    }

    @Test
    fun webLinksOpenTheWebPageEvenWhenTheyNameATag() {
        // A full https URL goes to the web destination with the URL unchanged, even though its
        // path matches the tag pattern.
        assertEquals("web https://example.org/tag/sport-football", route("https://example.org/tag/sport-football"))
    }

    @Test
    fun otherPathsOpenTheirScreenOrNothing() {
        // /video maps to the video list. The second call reuses the same graph and controller, so
        // its expected "videos" is the page the first call left.
        assertEquals("videos", route("/video"))
        // A path no screen has leaves the current page.
        assertEquals("videos", route("/nowhere"))
    }

    @Test
    fun appLinksStayInTheAppAndOthersOpenInANewTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Links are opened from the activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // A link in the app's own scheme is expected as an intent limited to this package, with
        // flags that bring an existing instance to the top instead of stacking a new one.
        ContextHelpers.openUrl(activity, "valrino://tag/sport-football")
        val inApp = shadowOf(activity).nextStartedActivity
        assertEquals(app.packageName, inApp.`package`)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, inApp.flags)

        // Any other link gets no package, so the system picks the handler, and it starts in a
        // fresh, cleared task.
        ContextHelpers.openUrl(activity, "https://example.org/page")
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(null, outside.`package`)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, outside.flags)

        // Without an app that views the link, the user is told so.
        shadowOf(app).checkActivities(true)
        // With checkActivities(true), Robolectric fails to start an activity that nothing
        // resolves, and openUrl is expected to answer that with the link_no_app toast.
        ContextHelpers.openUrl(activity, "https://example.org/page")
        assertEquals(app.getString(com.norbevex.sport.R.string.link_no_app), ShadowToast.getTextOfLatestToast())
    }
}
