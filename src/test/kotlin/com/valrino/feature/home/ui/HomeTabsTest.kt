/*
 * Drives the app's home, live score and video screens in Compose under Robolectric. View models
 * come from the app's own generated component, and one MockWebServer shared by the whole class
 * answers every network call. startServer starts that server and sets sport.baseUrl before the App
 * is created. Its dispatcher answers by path substring and records every path in requests, which
 * is never cleared, so tests look for a matching path or count new paths from a snapshot. Each
 * test takes a view model and waits for its first load in awaitThenDraw while Main is unconfined.
 * It then sets the screen, clicks, and uses until to let the main looper run until a request or a
 * state change shows up.
 */
package com.valrino.feature.home.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import app.ui.lambda.VideoScreen
import com.norbevex.common.model.State
import com.norbevex.sport.App
import com.norbevex.sport.R
import com.valrino.core.model.MatchItem
import com.valrino.data.rating.local.RatingPreferenceKeys
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.domain.rating.usecase.GetStoreRatingLinkUseCase
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.video.viewmodel.VideosViewModel
import home.FollowList
import screens.LiveScoreContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ratingstore.RatingDataStoreHolder
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The compose rule's host activity is registered first; the app's manifest declares none. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // addActivityIfNotPresent leaves an existing entry as it is, so running it before
            // every test adds the activity only once.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Throws ClassCastException unless the test application is App and its generated component is
     * an AppContainer.
     */
    private val container get() = (app as App).getGeneratedComponent() as AppContainer

    /** The view models as the app's SwitchingProvider builds them. */
    private val component get() = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle())

    private fun text(id: Int) = app.getString(id)

    @Test
    fun homeShowsTheServersItemsAndADatePickLoadsThatDay() {
        val opened = mutableListOf<Any?>()
        // Case 6 of the SwitchingProvider.
        val vm = component.scopedProvider6.get() as HomeViewModel
        // Waits for the home rows before any content is set, while Main is still unconfined.
        awaitThenDraw { vm.state.value.data?.home?.isNotEmpty() == true }
        // The callbacks add to opened in click order: items as they are, tags prefixed with tag:
        // and web links prefixed with web:.
        compose.setContent { FollowList({ opened += it }, { opened += "tag:$it" }, null, { opened += "web:$it" }, vm) }

        // The slide has no uuid, so it opens its link; the live match opens itself; a top team its tags.
        compose.onNodeWithText("Final").assertIsDisplayed().performClick()
        compose.onNodeWithText("Cup: A 2 - 1 B").assertIsDisplayed().performClick()
        // The lazy list composes only what is near the viewport, so the row has to be scrolled to
        // before it can be found.
        list().performScrollToNode(hasText("Esteghlal"))
        compose.onNodeWithText("Esteghlal").performClick()
        assertEquals("web:https://x/page", opened[0])
        assertEquals("u-1", (opened[1] as MatchItem).uuid)
        assertEquals("tag:t/1", opened[2])

        // Tomorrow's chip loads tomorrow's matches under the schedule.
        list().performScrollToNode(hasText(text(R.string.tomorrow)))
        // Runs the chip's click action directly through semantics rather than through a touch
        // gesture.
        compose.onNodeWithText(text(R.string.tomorrow)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The day load goes out from a coroutine, so the test waits for its path with day(1)
        // rather than checking once.
        until { requests.any { "get_match_list_data?date=${day(1)}" in it } }
        list().performScrollToNode(hasText("Pro League: Esteghlal 2 - 0 Persepolis"))
        compose.onNodeWithText("Pro League: Esteghlal 2 - 0 Persepolis").assertIsDisplayed().performClick()
        assertEquals("u1", (opened[3] as MatchItem).uuid)
        // The picked day also has to end up in the view model state.
        assertEquals(day(1), (vm.state.value.data!!).date)
    }

    @Test
    fun neverAskAgainHidesThePromptForGood() {
        // Shown once, eight days after a live watch: the second prompt, with "never ask again".
        val store = RatingDataStoreHolder.getDataStore(app)
        // clear drops keys that earlier tests left in the app-wide rating store before the two
        // seeds are written.
        runBlocking {
            store.edit {
                it.clear()
                it[RatingPreferenceKeys.countOfShow] = 1
                it[RatingPreferenceKeys.latestLiveTime] = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)
            }
        }
        val vm = component.scopedProvider6.get() as HomeViewModel
        // Needs both the prompt and the home rows before drawing.
        awaitThenDraw { vm.state.value.data?.rating != null && vm.state.value.data!!.home.isNotEmpty() }
        compose.setContent { FollowList({}, {}, null, {}, vm) }

        // assertExists fails at once if the prompt was drawn without this button.
        compose.onNodeWithText(text(R.string.rate_never)).assertExists().performSemanticsAction(SemanticsActions.OnClick)
        // The button leaving the tree shows that the sheet has closed; the state check follows.
        until { compose.onAllNodesWithText(text(R.string.rate_never)).fetchSemanticsNodes().isEmpty() }
        assertNull(vm.state.value.data!!.rating)
        // The choice is written by the view model's own coroutine, which may finish after the sheet closes.
        until { runBlocking { store.data.first()[RatingPreferenceKeys.neverAskAgain] } == true }
        // A later home sees no prompt.
        assertNull(runBlocking { withTimeoutOrNull(500) { GetStoreRatingLinkUseCase(container.provideDataStoreAdapter())().first() } })
    }

    @Test
    fun scoreTabShowsTodaysMatchesAndTheFollowFlagReloadsThem() {
        val opened = mutableListOf<Any?>()
        val vm = component.scopedProvider6.get() as HomeViewModel
        awaitThenDraw { vm.state.value.data?.home?.isNotEmpty() == true }
        // A Compose state, so setting it below recomposes LiveScoreContent; the content's callback
        // sets it back to false.
        var refresh by mutableStateOf(false)
        compose.setContent { LiveScoreContent(refresh, { refresh = false }, { opened += it }, vm) }

        // The score tab loads today's list, day(0), on its own.
        until { requests.any { "get_match_list_data?date=${day(0)}" in it } }
        compose.waitForIdle()
        // onLast picks the last scrollable node on screen, which is not the one list() takes,
        // since list() takes the first.
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("Pro League: Esteghlal 2 - 0 Persepolis"))
        compose.onNodeWithText("Pro League: Esteghlal 2 - 0 Persepolis").assertIsDisplayed().performClick()
        // single fails if the click opened more than one item.
        assertEquals("u1", (opened.single() as MatchItem).uuid)

        // Back from following teams: home and the day load again and the flag is cleared.
        val loads = requests.size
        refresh = true
        // Done only when the callback has cleared the flag and at least two new requests have been
        // made.
        until { !refresh && requests.size >= loads + 2 }
        // Only requests made after the snapshot are searched for the home load.
        assertTrue(requests.drop(loads).any { "get_home_data" in it })
    }

    @Test
    fun moreShowsFiveMoreVideos() {
        val opened = mutableListOf<Any?>()
        // Case 23 of the SwitchingProvider.
        val vm = component.scopedProvider23.get() as VideosViewModel
        awaitThenDraw { vm.state.value is State.Success }
        compose.setContent { VideoScreen({ opened += it }, Modifier, vm) }

        compose.onNodeWithText(text(R.string.video_vip)).assertIsDisplayed()
        compose.onNodeWithText("V1").assertIsDisplayed().performClick()
        assertEquals("uid-1", (opened.single() as MatchItem).uuid)
        // Of the twelve videos served, the single row starts with maxItems 5.
        assertEquals(5, vm.state.value!!.data!!.videosTv!!.single().maxItems)

        // After more is clicked, V10 can be scrolled to, so at least ten videos are shown.
        compose.onNodeWithText(text(R.string.more)).performClick()
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("V10"))
        compose.onNodeWithText("V10").assertIsDisplayed()
        // Reaching the last video loads the rest; with all twelve shown "more" goes.
        until { vm.state.value!!.data!!.videosTv!!.single().maxItems == 15 }
        // With maxItems at 15, above the twelve videos served, V12 can be reached.
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("V12"))
        compose.onNodeWithText(text(R.string.more)).assertDoesNotExist()
    }

    /**
     * Waits for the first load with the view model's work unconfined, then hands Main back to the
     * looper for drawing (coil's image loads need the real main dispatcher).
     */
    private fun awaitThenDraw(loaded: () -> Boolean) {
        // Polls every 20 ms, and withTimeout throws after 10 s if the load never finishes.
        runBlocking { withTimeout(10_000) { while (!loaded()) delay(20) } }
        // From here the view model's later work runs on the main looper, so tests let it run
        // through until or waitForIdle.
        Dispatchers.resetMain()
    }

    /** Another test's remote config would send the calls to its host (UpdateConfigInterceptor). */
    @Before
    fun setUp() {
        RemoteConfig.baseUrl = ""
        // setMain here and resetMain in tearDown bracket each test; awaitThenDraw resets Main
        // earlier.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** Lets the looper run until [done], for at most ten seconds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Throws IllegalStateException with the message timed out once ten seconds have
            // passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Lets the main looper and Compose catch up before the next check; the sleep keeps the
            // loop from spinning.
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /**
     * The first node with a scroll-to-index action; tests scroll it to find rows.
     */
    private fun list() = compose.onAllNodes(hasScrollToIndexAction()).onFirst()

    companion object {
        // Written from the server's threads and read from the test thread, hence a copy-on-write
        // list.
        private val requests = CopyOnWriteArrayList<String>()

        // One server for the class, held in the companion so startServer can start it before the
        // App reads the base URL.
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Every path is recorded before it is answered, unknown paths included.
                    val path = request.path!!
                    requests += path
                    // The substring checks run in order and the first match answers; any other
                    // path gets a 404.
                    return when {
                        "get_home_data" in path -> MockResponse().setBody(HOME_JSON)
                        "get_match_list_data?date=" in path -> MockResponse().setBody("[$DETAIL]")
                        "get_video_data" in path -> MockResponse().setBody(VIDEOS_JSON)
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
        }

        /** Points the app's base URL at the server before the manifest's App starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared so the address does not reach test classes that run after this one.
            System.clearProperty("sport.baseUrl")
            server.shutdown()
        }

        /** The date [offset] days from today, as the schedule writes it. */
        fun day(offset: Int): String {
            // Uses the default time zone; add rolls over month and year ends.
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
            // Calendar.MONTH counts from zero, hence the +1; Locale.US keeps the digits ASCII
            // whatever the default locale is.
            return String.format(Locale.US, "%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
        }

        // Supplies the row text the tests look for: league_f_tag_name, the two team names and the
        // two results.
        val DETAIL = """
            {"id":"1","uuid":"u1","title":"Esteghlal - Persepolis","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":2,"result_team2":0,"reporter_name":"r","league_f_tag_name":"Pro League",
             "thumb_mobile":"m.jpg","thumb_website":"tv.jpg","start_time_hour_minute":"18:30","show_match":"yes"}
        """.trimIndent()

        // The slider has an empty uuid and a link, the live match has uuid u-1 and the top team
        // has link t/1, as the first test expects on its clicks.
        val HOME_JSON = """
            {"data": {"attributes": [
              {"type": "home_sliders", "data": [
                {"id": "s-web", "pic": "p.png", "link": "https://x/page", "uuid": "", "title": "Final", "tag_name": "cup",
                 "priority": "1", "video_link": "", "match_title": "A - B", "team1_fname": "A", "team2_fname": "B",
                 "new_slider_image": "n.png", "device_type": "android_app"}]},
              {"type": "live_match", "data": [{"type": "live", "title": "Live", "match_detail": [
                {"id": "m-1", "uuid": "u-1", "title": "Match", "team1_name": "A", "team2_name": "B",
                 "result_team1": 2, "result_team2": 1, "reporter_name": "r", "league_f_tag_name": "Cup",
                 "thumb_website": "t.png"}]}]},
              {"type": "top_team", "data": [{"link": "t/1", "name": "Esteghlal", "image": "e.png"}]}
            ]}}
        """.trimIndent()

        // Twelve videos, V1 to V12 with uids uid-1 to uid-12, joined with joinToString's default
        // comma and space.
        val VIDEOS_JSON = """{"aparat_vip_video": [${(1..12).joinToString { """{"id": "$it", "uid": "uid-$it", "title": "V$it", "description": "d", "poster": "p.jpg"}""" }}]}"""
    }
}
