/*
 * Robolectric Compose tests of the match detail screens. Each test points the app's base URL at a
 * MockWebServer through the "sport.baseUrl" system property and builds its view models over a
 * fresh AppContainer. It then sets compose content and waits up to five seconds for text that can
 * only come from the server's reply. The statistics and incidents tests queue replies in order.
 * The detail tests instead call serve, which installs a path-matching dispatcher that records
 * every request, and then showDetail, which builds the detail and follow view models through
 * CategoryTagComponent. The property must be set before any container is built, which setUp does
 * before each test body runs.
 */
package app.detail.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.feature.chat.RecordingSocket
import com.valrino.feature.chat.chatConfig
import com.valrino.feature.chat.chatViewModel
import com.valrino.feature.chat.encoded
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.norbevex.common.model.State
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import screen.ScreenContent
import userstore.UserDataStoreHolder
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.incident.ui.incidentsScreen
import appcontext.ContextHolder
import com.valrino.domain.match.usecase.IncidentsUseCase
import com.valrino.domain.match.usecase.StatisticsUseCase
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import detail.statistics.ui.MatchStatisticsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ResourceProvider

/**
 * The experimental opt-in covers Dispatchers.setMain and resetMain, which swap the Main dispatcher
 * for each test.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    /**
     * Not annotated as a rule itself; it runs inside the chain below, so the activity is
     * registered before the compose rule starts it.
     */
    private val compose = createComposeRule()
    /**
     * One server per test instance, shut down in tearDown; each test either queues replies on it
     * or installs a dispatcher through serve.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The outer rule runs first, so the activity registration is in place before the compose rule
     * launches its ComponentActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Robolectric's package manager must list the activity the compose rule launches, or
            // the launch cannot resolve it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Before
    fun setUp() {
        // With an unconfined test dispatcher as Main, coroutines the view models start on Main run
        // eagerly on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Gives the base URL an /api/fa/ prefix. The statistics and incidents requests still
        // arrive at /hub/matchCenter/... without it, as the path assertions show.
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
    }

    @After
    fun tearDown() {
        // These undo setUp, so the next test starts with the real Main dispatcher and no base URL
        // property, and the server's port is released.
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun statisticsScreenShowsTheRowsItsViewModelLoaded() {
        // The only queued reply, so the view model's first request receives this statistics body.
        server.enqueue(MockResponse().setBody(STATISTICS))
        val container = AppContainer(ContextHolder(app))
        // The uuid "u-1" passed here is the one the request path must carry.
        val viewModel = StatisticsViewModel(app, StatisticsUseCase(container.provideCrabUseCase()), "u-1")

        compose.setContent {
            MatchStatisticsScreen(uuid = "u-1", home = true, onBackPress = {}, viewModel = viewModel)
        }
        // Waits for the label the screen shows for the fixture's ballPossession item. Asserting
        // before the asynchronous load finishes would fail.
        compose.waitUntil(5000) { compose.onAllNodesWithText("مالکیت توپ").fetchSemanticsNodes().isNotEmpty() }

        // The device_type=m query is appended to each request, as AppContainerTest also checks.
        assertEquals("/hub/matchCenter/getStatistic?uuid=u-1&device_type=m", server.takeRequest().path)
        compose.onNodeWithText("مالکیت توپ").assertIsDisplayed()
        // The fixture's "60%" and "40%" are shown with Persian digits, so the Latin strings would
        // not be found.
        compose.onNodeWithText("۶۰%").assertIsDisplayed()
        compose.onNodeWithText("۴۰%").assertIsDisplayed()
        // This is the tab label of the fixture's single ALL period.
        compose.onNodeWithText("همه").assertIsDisplayed()
    }

    @Test
    fun statisticsOpenOnTheAllTabAndAMatchWithoutStatisticsHasNoTab() {
        // The first reply gets a "1ST" period with no groups inserted before ALL. The second reply
        // has no periods at all, and the two are consumed in this order by the two loaded() calls.
        server.enqueue(MockResponse().setBody(STATISTICS.replace("[{\"period\":\"ALL\"", "[{\"period\":\"1ST\",\"groups\":[]},{\"period\":\"ALL\"")))
        server.enqueue(MockResponse().setBody("{\"statistics\":[]}"))
        val container = AppContainer(ContextHolder(app))
        // Each call builds a new view model, so the first call takes the two-period reply and the
        // second takes the empty one. Each waits at most five seconds for the first non-Loading
        // state, and data!! throws if that state carries no data.
        fun loaded() = StatisticsViewModel(app, StatisticsUseCase(container.provideCrabUseCase()), "u-1").run {
            loadStatistics()
            runBlocking { withTimeout(5000) { stateFlow.first { it !is State.Loading } } }.data!!
        }

        val both = loaded()
        // The tabs keep the reply's order, yet the selected tab is ALL rather than the first tab,
        // 1ST.
        assertEquals(listOf("1ST", "ALL"), both.periodTabs.map { it.key })
        assertEquals("ALL", both.selectedTab!!.key)
        // With an empty statistics list there is no tab to select.
        assertEquals(null, loaded().selectedTab)
    }

    @Test
    fun incidentsScreenShowsAnIncidentItsViewModelLoaded() {
        server.enqueue(MockResponse().setBody(INCIDENTS))
        val container = AppContainer(ContextHolder(app))
        // The incidents view model also takes a ResourceProvider over the app, unlike the
        // statistics one.
        val viewModel = MatchIncidentsViewModel(IncidentsUseCase(container.provideCrabUseCase(), ResourceProvider(app)), "u-2", app)

        compose.setContent {
            // With autoRefresh false, only the single queued reply is involved.
            incidentsScreen(uuid = "u-2", autoRefresh = false, onBackPress = {}, viewModel = viewModel)
        }
        // Waits for the player name from the one goal incident in the fixture.
        compose.waitUntil(5000) { compose.onAllNodesWithText("علی کریمی").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("علی کریمی").assertIsDisplayed()
        // The score is built from the incident's homeScore 1 and awayScore 0, and is shown here
        // with Latin digits.
        compose.onNodeWithText("1-0").assertIsDisplayed()
    }

    /**
     * Shared between the server's dispatcher thread, which appends, and the test thread, which
     * reads.
     */
    private val paths = mutableListOf<String>()

    /** Answers the detail requests from [routes] (a path part to a body), recording each path. */
    private fun serve(vararg routes: Pair<String, String>) {
        // Replaces the server's reply queue. Each request is answered from the first route, in
        // argument order, whose key occurs anywhere in the path, and unmatched requests get a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // Each path is stored with its method prefix, so tests can check for POST.
                synchronized(paths) { paths += "${request.method} $path" }
                return routes.firstOrNull { path.contains(it.first) }?.let { MockResponse().setBody(it.second) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        // Saves a logged-in user whose first field is "jwt-1", so the detail requests run with a
        // stored session.
        runBlocking { UserDataStoreHolder.getDataStore(app).edit { it.saveUserData(UserDTO("jwt-1", "1", "", "ali", "0912")) } }
    }

    /** The detail screen of match [uuid] over the view models SwitchingProvider builds (cases 3 and 4). */
    private fun showDetail(uuid: String, owner: ViewModelStoreOwner? = null): FollowViewModel {
        // The view models and image loads run on the main looper, which the compose rule drives.
        Dispatchers.resetMain()
        // A fresh container per call, built after serve and setUp, so it reads the server's base
        // URL.
        val container = AppContainer(ContextHolder(app))
        // The uuid in the SavedStateHandle is the only place the match id reaches the view models.
        val component = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle(mapOf("uuid" to uuid)))
        // The casts assume providers 3 and 4 yield these two view model types.
        val detail = component.scopedProvider3.get() as DetailViewModel
        val follow = component.scopedProvider4.get() as FollowViewModel
        compose.setContent {
            val content = @androidx.compose.runtime.Composable {
                ScreenContent({}, {}, {}, {}, { _, _ -> }, { _, _ -> }, viewModel = detail, followViewModel = follow)
            }
            // When an owner is given, view models that the content obtains from
            // LocalViewModelStoreOwner come from that owner's factory instead.
            if (owner == null) content() else CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() }
        }
        // Substring match, because the team name appears only inside longer texts such as the
        // header title.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Esteghlal", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Returned so a test can inspect the follow state after UI actions.
        return follow
    }

    /**
     * Exact-text match with the same five-second limit as the other waits.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun detailShowsTheMatchHeaderAndTodaysTabAndTheReminderToggles() {
        // "unremind_match" is listed before "remind_match" because the latter occurs inside the
        // former. With the order swapped, the unremind request would get the "Reminder set" body.
        serve("get_match_with_uuid" to UPCOMING, "get_today_match_data" to TODAY, "unremind_match" to "{\"msg\":\"Reminder removed\"}",
            "remind_match" to "{\"msg\":\"Reminder set\"}")
        showDetail("u-1")

        compose.onNodeWithText("Pro League 1404: Esteghlal - Persepolis").assertIsDisplayed()
        compose.onNodeWithText("بازی امروز").assertIsDisplayed()
        // TODAY's "Match 1" appears with a Persian digit.
        waitForText("Match ۱")

        // UPCOMING has remind_match "no", so the toggle starts in its off state.
        compose.onNodeWithText("یادآوری بازی").performClick()
        waitForText("یادآوری فعال است")
        // The match_id 42 comes from UPCOMING.
        assertTrue(paths.any { it.startsWith("POST") && it.contains("v1/sport/sport/remind_match?match_id=42") })
        // The toast carries the msg field of the server's reply.
        compose.waitUntil(5000) { ShadowToast.getTextOfLatestToast() == "Reminder set" }

        // A second click on the now-active label sends the unremind request.
        compose.onNodeWithText("یادآوری فعال است").performClick()
        waitForText("یادآوری بازی")
        assertTrue(paths.any { it.contains("v1/sport/sport/unremind_match?match_id=42") })
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun followFromDetailMarksTheFollowedTeamAndFollowsTheOther() {
        // The follow data lists tag id "7", which equals UPCOMING's home_team_id, so only the away
        // team is left to follow.
        serve("get_match_with_uuid" to UPCOMING, "get_today_match_data" to TODAY,
            "get_user_follow_data" to "[{\"id\":\"7\",\"tag_name\":\"esteghlal\",\"f_tag_name\":\"استقلال\",\"medium_logo\":\"e.png\"}]",
            "follow_team" to "[\"ok\"]")
        val follow = showDetail("u-1")

        // Opens the team sheet through the button's content description.
        compose.onNodeWithContentDescription("دنبال کردن تیم‌ها").performClick()
        waitForText("Persepolis")
        // The sheet's buttons: close, then the home and the away team's follow.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Persepolis"))).onLast().performClick()

        compose.waitUntil(5000) { paths.any { it.contains("follow_team") } }
        // Exactly one follow request is made, for team 9 (UPCOMING's away_team_id). The full path
        // keeps the /api/fa/ base prefix.
        assertEquals("[POST /api/fa/v1/sport/sport/follow_team?team_id=9&device_type=m]", paths.filter { it.contains("follow_team") }.toString())
        compose.waitUntil(5000) {
            // Idling the main looper inside the wait lets the toast posted after the reply be
            // shown.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "Persepolis دنبال شد"
        }
        // The follow view model ends with all three of its flags true.
        assertEquals(FollowUiState(true, true, true), follow.uiState.value)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun predictionTabSendsTheEnteredScores() {
        // "set_prediction" does not occur in "get_user_prediction_match", so the order of these
        // routes does not matter.
        serve("get_match_with_uuid" to UPCOMING, "get_today_match_data" to TODAY,
            "get_user_prediction_match" to PREDICTIONS, "set_prediction" to "{\"msg\":\"ok\",\"status\":\"success\"}")
        showDetail("u-1")

        // Several nodes carry this label, and the first one is the tab.
        compose.onAllNodesWithText("پیش‌بینی").onFirst().performClick()
        waitForText("ثبت پیش‌بینی")
        // The own match's two score fields come after the other match's.
        val fields = compose.onAllNodes(hasSetTextAction())
        // The fixture's other match (id 7) owns fields 0 and 1, so 3 and 1 become this match's
        // home and away scores, as the asserted query shows.
        fields[2].performTextInput("3")
        fields[3].performTextInput("1")
        compose.onNodeWithText("ثبت پیش‌بینی").performClick()

        compose.waitUntil(5000) { paths.any { it.contains("set_prediction") } }
        // Match 42 is UPCOMING's match_id, and the scores arrive as query parameters of a POST.
        assertTrue(paths.any { it.startsWith("POST") && it.contains("v1/Point/Point/set_prediction?match_id=42&home_team_score=3&away_team_score=1") })
        compose.waitUntil(5000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "پیش‌بینی شما ثبت شد"
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun chatTabOfALiveMatchSendsAMessageOverTheSocket() {
        // LIVE carries a chat_config, which the chat tab needs, and the chat status route answers
        // false.
        serve("get_match_with_uuid" to LIVE, "get_today_match_data" to TODAY, "get_chat_status" to "{\"status\":false}")
        // An in-memory chat database, closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(app, com.valrino.data.chat.local.ChatDatabase::class.java).build()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Two queued socket replies: the first gives room-1 with an empty history, and the second
        // has null messages.
        val client = RecordingSocket(ArrayDeque(listOf(
            """{"header":{"status":200},"data":{"room_id":"room-1","history":[]}}""",
            """{"header":{"status":200},"data":{"messages":null}}""",
        )))
        // The chat tab's view model over the chat tests' recording socket, as the store owner's factory hands it out.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // A private store, so view models created through this owner do not mix with others.
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    chatViewModel(app, db, moshi, server.url("/api/fa/"), client, chatConfig()) as T
            }
        }
        // Passing the owner routes the chat tab's view model lookup to the factory above.
        showDetail("u-1", owner)

        compose.onNodeWithText("گفتگو").performClick()
        waitForText("پیام خود را بنویسید")
        // The text field is found by its placeholder text.
        compose.onNodeWithText("پیام خود را بنویسید").performTextInput("khosh amadid")
        compose.onNodeWithText("ارسال").performClick()
        // Waits up to ten seconds for two frames, the second being the chat message.
        compose.waitUntil(10_000) { client.sent.size == 2 }

        assertEquals("message", client.sent[1].first)
        // The message field holds the text in the form encoded() produces, not the raw typed text.
        assertEquals(encoded("khosh amadid"), client.sent[1].second.getJSONObject("data").getString("message"))
        db.close()
    }

    /**
     * Internal, so DetailTabsTest can reuse these fixtures.
     */
    internal companion object {
        /**
         * A live match: scores 1-0, a start date in the past, and a full chat_config for room-1.
         */
        val LIVE = """
            {"data":{"attributes":{"info":{"h2H":false},"title":"Derby","match_id":42,"live_end":"no","m3u8":"http://127.0.0.1/live.m3u8",
             "home_team_id":"7","away_team_id":"9","descr":"","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":1,"result_team2":0,"extra_time_result_team1":-1,"extra_time_result_team2":-1,
             "home_team_penalty_score":-1,"away_team_penalty_score":-1,"video_link":"","loginForce":false,
             "league_logo":"l.png","home_team_logo":"h.png","away_team_logo":"a.png","league_f_tag_name":"Pro League 1404",
             "is_aparat_hash":false,"start_time":"۱۲ دی","start_time_date":"2020-01-01 18:00:00",
             "tag_config":[["yes","football","فوتبال","sport"]],"predict_status":"deactivate","remind_match":"no",
             "chat_config":{"acl":{"can_chat":true,"can_delete_msg":false,"can_clear_history":false},"ban":null,"uid":"u-1",
               "uuid":"c-1","poll":null,"delay":"3","token":"t","terms":{"head":{"icon":"","text":""},"body":"Be kind","rules":[]},
               "login":true,"source":"app","room_id":"room-1","timestamp":0,"username":"ali","status":{"type":"","msg":"","status":true},
               "auth_token":"a","ip_hermes_ws":"http://127.0.0.1:1","max_character":250,"term_message":"","emotes":null,
               "is_emote_only":false,"reaction":[],"max_messages_shown":50,"default_username":false,"match_details":null,
               "connection_setting":{"reconnectionDelay":1000,"reconnectionAttempts":3,"reconnectionDelayMax":5000,"randomizationFactor":0.5}}}}}
        """.trimIndent()
        /**
         * Prediction data with one other match, id 7, which contributes its own two score fields
         * ahead of this match's.
         */
        val PREDICTIONS = """
            {"userPredictHomeTeamScore":null,"userPredictAwayTeamScore":null,"homeWinPercentage":55,"awayWinPercentage":30,
             "drawPercentage":15,"topThreePredicts":[[1,0]],
             "predictMatch":[{"id":7,"result_team1":"-1","result_team2":"-1","team1_tag_name":"a","team1_f_tag_name":"A",
               "team2_tag_name":"b","team2_f_tag_name":"B","home_team_logo":"","away_team_logo":"",
               "start_time":"2030-01-01 18:00:00","sport_start_time":"۱ دی","user_home_score":1,"user_away_score":0}]}
        """.trimIndent()
        /**
         * An upcoming match: results -1, a start date in 2099, predictions active and no reminder
         * set.
         */
        val UPCOMING = """
            {"data":{"attributes":{"info":{"h2H":false},"title":"Derby","match_id":42,"live_end":"no",
             "home_team_id":"7","away_team_id":"9","descr":"A city derby","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":-1,"result_team2":-1,"extra_time_result_team1":-1,"extra_time_result_team2":-1,
             "home_team_penalty_score":-1,"away_team_penalty_score":-1,"video_link":"","loginForce":false,
             "league_logo":"l.png","home_team_logo":"h.png","away_team_logo":"a.png","league_f_tag_name":"Pro League 1404",
             "is_aparat_hash":false,"start_time":"۱۲ دی","start_time_date":"2099-01-01 18:00:00",
             "tag_config":[["yes","football","فوتبال","sport"]],"predict_status":"active","remind_match":"no"}}}
        """.trimIndent()
        /**
         * Today's list holds one match, u-1, titled "Match 1", which the today tab shows.
         */
        val TODAY = """[{"type":"match","title":"Today","match_detail":[
            {"id":"1","uuid":"u-1","title":"Match 1","team1_name":"A","team2_name":"B","result_team1":null,"result_team2":null,
             "reporter_name":"","thumb_website":"t.png","start_time_hour_minute":"18:00"}]}]"""

        /**
         * One home goal in minute 23 that leaves the score at 1-0.
         */
        val INCIDENTS = """
            {"incidents":[{"time":23,"incidentType":"goal","isHome":true,"player":{"name":"علی کریمی","position":"F","id":7,"image":""},"homeScore":1,"awayScore":0}]}
        """.trimIndent()
        /**
         * One ALL period with a single possession item, 60% to 40%.
         */
        val STATISTICS = """
            {"statistics":[{"period":"ALL","groups":[{"groupName":"Match overview","statisticsItems":[
              {"home":"60%","away":"40%","homeValue":60,"awayValue":40,"key":"ballPossession"}]}]}]}
        """.trimIndent()
    }
}
