/*
 * Robolectric tests that run the detail tabs inside a one-destination NavHost in
 * DetailHostActivity. In these tests, view models come from graphViewModel and from the tab
 * composables' own lookups rather than being built by hand. The rule chain registers the activity
 * and sets the base URL property before the compose rule launches the activity. serve installs a
 * MockWebServer dispatcher that records bare paths and saves a logged-in user. showInGraph then
 * places content in the graph, and each test waits for text that comes from the server's replies.
 */
package app.detail.ui

import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import com.valrino.domain.match.usecase.MatchDetailFixture
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.navgraph.graphViewModel
import com.norbevex.sport.ui.main.Hilt_MobileActivity
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.CompositionTab
import screen.IncidentsTab
import screen.InfoTab
import screen.ScreenContent
import screen.StatisticsTab
import userstore.UserDataStoreHolder

/** An activity with the app's view-model factory as its default one, as MobileActivity has. */
class DetailHostActivity : Hilt_MobileActivity()

/** The detail tabs inside a navigation destination, each view model built by the activity's factory. */
@RunWith(RobolectricTestRunner::class)
class DetailTabsTest {
    /**
     * The same application the activity runs in, used for registration and for the user data
     * store.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Launches DetailHostActivity, which is why the outer rule registers it with the package
     * manager.
     */
    private val compose = createAndroidComposeRule<DetailHostActivity>()
    /**
     * Paths are appended on the server's dispatcher thread and read on the test thread.
     */
    private val paths = mutableListOf<String>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Without this entry, Robolectric cannot resolve the activity that the compose rule
            // launches.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, DetailHostActivity::class.java))
            // Set inside the outer rule, so the property is in place before the compose rule
            // starts the activity.
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }
    }).around(compose)

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    /** Answers requests from [routes] (a path part to a body), recording each path. */
    private fun serve(vararg routes: Pair<String, String>) {
        // Each request is answered by the first route whose key occurs in the path, and others get
        // a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // Only the bare path is recorded, so assertions compare paths without a method.
                synchronized(paths) { paths += path }
                return routes.firstOrNull { path.contains(it.first) }?.let { MockResponse().setBody(it.second) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        // Stores a user whose first field is "jwt-1", giving the requests a session.
        runBlocking { UserDataStoreHolder.getDataStore(app).edit { it.saveUserData(UserDTO("jwt-1", "1", "", "ali", "0912")) } }
    }

    /** Serves [routes] and opens the detail destination of match u-1 as the graph does. */
    private fun showDetail(vararg routes: Pair<String, String>) {
        serve(*routes)
        // Both view models are resolved through graphViewModel inside the destination, not taken
        // from a test-built component.
        showInGraph { ScreenContent({}, {}, {}, {}, { _, _ -> }, { _, _ -> }, viewModel = graphViewModel(), followViewModel = graphViewModel()) }
        waitForText("Esteghlal", substring = true)
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** [content] as a destination of the app's graph, in the host activity. */
    private fun showInGraph(content: @androidx.compose.runtime.Composable () -> Unit) {
        compose.setContent {
            // The start route declares a uuid argument that defaults to "u-1", so the
            // destination's arguments carry the match id with no navigation call.
            NavHost(rememberNavController(), "detail?uuid={uuid}") {
                composable("detail?uuid={uuid}", listOf(navArgument("uuid") { defaultValue = "u-1" })) { content() }
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun chatTabOfALiveMatchOpensThroughTheActivityFactory() {
        showDetail("get_match_with_uuid" to DetailScreenTest.LIVE, "get_today_match_data" to DetailScreenTest.TODAY,
            "get_chat_status" to "{\"status\":false}")

        compose.onAllNodesWithText("گفتگو").onFirst().performClick()
        waitForText("پیام خود را بنویسید")
    }

    @Test
    fun statisticsAndIncidentsTabsLoadThroughTheActivityFactory() {
        // Each tab makes its own request, so both routes are needed.
        serve("getStatistic" to DetailScreenTest.STATISTICS, "getIncident" to DetailScreenTest.INCIDENTS)
        showInGraph {
            androidx.compose.foundation.layout.Column {
                // Both tabs sit in one column, so both are composed and load at the same time.
                StatisticsTab("u-1") {}
                IncidentsTab("u-1", false) {}
            }
        }

        waitForText("مالکیت توپ")
        waitForText("علی کریمی")
        // containsAll does not depend on which of the two concurrent requests arrived first.
        assertTrue(paths.containsAll(listOf("/hub/matchCenter/getStatistic?uuid=u-1&device_type=m", "/hub/matchCenter/getIncident?uuid=u-1&device_type=m")))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun infoTabShowsTheLineUpStandingsAndLastMeetings() {
        // The same fixture is used for the info tab and the line-up tab.
        serve("getMatchDetail" to MATCH_DETAIL)
        showInGraph { InfoTab("u-1") }

        waitForText("F.Striker")
        compose.onNodeWithText("G.Keeper").assertIsDisplayed()
        // the standings row: position, team, matches, points
        compose.onNodeWithText("۱۶").assertIsDisplayed()
        compose.onNodeWithText("۱۲").assertIsDisplayed()
        // the last meeting: its score and state
        compose.onNodeWithText("۲ - ۱").assertIsDisplayed()
        // The last meeting's state label appears as given.
        compose.onNodeWithText("Ended").assertIsDisplayed()
        // The request is for the uuid u-1 from the navigation argument's default.
        assertTrue(paths.contains("/hub/matchCenter/getMatchDetail?uuid=u-1&device_type=m"))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun lineUpTabShowsEachPositionsPlayersOfBothTeams() {
        serve("getMatchDetail" to MATCH_DETAIL)
        showInGraph { CompositionTab("u-1") }

        // Waits for a position heading before looking for the player rows.
        waitForText("مهاجمان")
        compose.onNodeWithText("۱ F.Striker").assertIsDisplayed()
        compose.onNodeWithText("۱ Striker").assertIsDisplayed()
        compose.onNodeWithText("۱ Keeper").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun chatUsernameSheetChangesTheDefaultUsername() {
        // Turning default_username on in LIVE makes the chat tab offer the rename action.
        showDetail("get_match_with_uuid" to DetailScreenTest.LIVE.replace("\"default_username\":false", "\"default_username\":true"),
            "get_today_match_data" to DetailScreenTest.TODAY, "get_chat_status" to "{\"status\":false}",
            "change_username_chat" to "{\"msg\":\"ok\",\"status\":true}", "change_username" to "{\"msg\":\"\",\"status\":true}")

        compose.onAllNodesWithText("گفتگو").onFirst().performClick()
        waitForText("تغییر نام")
        compose.onNodeWithText("تغییر نام").performClick()
        // Two text fields exist once the sheet is open, and the sheet's field is the later one.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("reza_7")
        // the typed name is checked after the search flow's debounce
        compose.waitUntil(5000) {
            // Advancing the main looper clock by 100 ms per poll lets the debounce period elapse,
            // so the check request is sent.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            paths.any { it.contains("change_username?username=reza_7") }
        }
        // The rename button is enabled only after the check reply, so the test waits for the
        // enabled node before clicking.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("تغییر نام") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("تغییر نام") and isEnabled()).performClick()

        // A close label appears once the rename succeeds.
        waitForText("بستن")
        compose.onNodeWithText("reza_7").assertIsDisplayed()
        // The rename goes to the chat rename endpoint, separate from the availability check.
        assertTrue(paths.any { it.contains("v1/user/user/change_username_chat") })
    }

    private companion object {
        /** The match detail fixture with a one-player formation, so each team's two starters fill its rows. */
        val MATCH_DETAIL = MatchDetailFixture.MATCH_DETAIL.replace("\"formation\":\"4-4-2\"", "\"formation\":\"1\"")
    }
}
