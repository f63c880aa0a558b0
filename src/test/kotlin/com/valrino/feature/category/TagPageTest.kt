/*
 * Tests SportTagViewModel's mapping of a tag page and the drawing of its sections against one
 * MockWebServer that the whole class shares. The server is fed by enqueue, so each test queues the
 * page before it builds the view model and then takes the recorded request. The view model comes
 * from CategoryTagComponent's scopedProvider15 with a sport route argument. The test waits until
 * the state leaves Loading, checks the mapped data, and in the first test draws each section and
 * taps a match to see the action the view model emits.
 */
package com.valrino.feature.category

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import com.norbevex.common.model.State
import com.norbevex.sport.App
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.viewmodel.ReadyState
import com.valrino.feature.category.viewmodel.SportTagViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tagaction.OpenItem

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TagPageTest {
    /**
     * Wrapped by the chain below instead of being a rule on its own.
     */
    private val compose = createComposeRule()

    /** The compose rule's host activity is registered first; the app's manifest declares none. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Registering the host activity in the outer rule means it exists before the compose
            // rule tries to launch it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Main becomes an unconfined test dispatcher so the view model's coroutines run eagerly; the
     * first test resets it early for drawing.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun sportTagPageMapsItsSectionsAndShowsThem() {
        val app = ApplicationProvider.getApplicationContext<Application>() as App
        val container = app.getGeneratedComponent() as AppContainer
        // The queued response goes to the next request in order, whatever its path.
        server.enqueue(MockResponse().setBody(TAG_PAGE_JSON))

        // SportTagViewModel as the app's SwitchingProvider builds it (case 15).
        val component = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle(mapOf("sport" to "football")))
        val vm = component.scopedProvider15.get() as SportTagViewModel
        // Waits up to 10 seconds for the first non-Loading state; the cast below fails if that
        // state is not Success.
        val state = runBlocking { withTimeout(10_000) { vm.state.first { it !is State.Loading } } }

        // The mobile config loads only the sport's tags.
        assertEquals("/api/fa/v2/tag/tag/get_tag_items?category_id=football&device_type=m", server.takeRequest().path)
        val data = (state as State.Success).data!!
        assertEquals("فوتبال", data.information.persianTagName)
        // Compared against a freshly built ReadyState().
        assertEquals(ReadyState(), data.loadState)
        assertEquals(true, data.shouldHeaderRequestFocus)
        // The slider is held apart; lives, upcoming and banner stay in order as tag items.
        assertEquals(listOf("esteghlal"), data.slider!!.items.map { it.tagName })
        val items = data.tagUiItems
        // Id 0 becomes the information and id 3 the slider, so only 1, 2 and 4 remain as items, in
        // their JSON order.
        assertEquals(listOf("1", "2", "4"), items.map { it.itemId })
        val live = items[0] as TagUiItem.Live
        // Compares title and match ids together as one pair.
        assertEquals("بازی‌های زنده" to listOf("m-1"), live.title to live.matches.map { it.id })
        assertEquals(listOf("m-3"), (items[1] as TagUiItem.Upcoming).matches.map { it.id })
        // The url comes from the banner's first entry in "buttons".
        assertEquals("https://x/go", (items[2] as TagUiItem.Banner).banner.actionButtons!![0].url)

        // Each section draws itself (coil's image loads need the real main dispatcher); a tap on a
        // match goes to the view model's action channel.
        Dispatchers.resetMain()
        compose.setContent { Column { items.forEach { it.Content(Modifier) } } }
        compose.onNodeWithText("بازی‌های زنده").assertIsDisplayed()
        // Only m-1 was given a score, so this text appears once and a single-node lookup works.
        compose.onNodeWithText("جام: الف 2 - 1 ب").assertIsDisplayed().performClick()
        // The action carries the match's uuid "u-m-1", not its id.
        assertEquals(OpenItem("u-m-1"), runBlocking { withTimeout(5_000) { vm.stateFlow.first() } })
    }

    @Test
    fun sportTagPageWithoutARouteSportLoadsOnMobile() {
        val container = (ApplicationProvider.getApplicationContext<Application>() as App).getGeneratedComponent() as AppContainer
        server.enqueue(MockResponse().setBody(TAG_PAGE_JSON))

        // The sport value here is empty instead of naming a sport.
        val component = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle(mapOf("sport" to "")))
        val vm = component.scopedProvider15.get() as SportTagViewModel
        val state = runBlocking { withTimeout(10_000) { vm.state.first { it !is State.Loading } } }

        // The server is shared by the class, so the request is taken here to keep it from reaching
        // the other test's takeRequest.
        server.takeRequest()
        // With no route sport, no tag is selected.
        assertEquals(null, (state as State.Success).data!!.selectedTag)
    }

    companion object {
        /**
         * Held in the companion so it exists and has its URL set before the manifest's App starts,
         * and lives across both tests.
         */
        private val server = MockWebServer()

        /** Points the app's base URL at the server before the manifest's App starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            // The URL is read after start, since it needs the bound port.
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("sport.baseUrl")
            server.shutdown()
        }

        /**
         * score is a raw JSON fragment with its trailing comma, or an empty string to leave the
         * result fields out.
         */
        private fun match(id: String, score: String) = """
            {"id": "$id", "uuid": "u-$id", "title": "Match $id", "team1_name": "الف", "team2_name": "ب",
             $score "reporter_name": "r", "league_f_tag_name": "جام", "thumb_website": "t.png", "show_match": "yes"}
        """

        /**
         * Five sections: information, live, upcoming, a team slider and a banner, with ids 0 to 4
         * in that order.
         */
        private val TAG_PAGE_JSON = """
            {"data": {"attributes": [
              {"id": "0", "type": "sport_information",
               "data": {"id": 5, "tag_name": "football", "f_tag_name": "فوتبال", "tag_pic_url": "f.png"}},
              {"id": "1", "type": "live_matches", "title": "بازی‌های زنده", "menu_title": "زنده", "has_menu": true,
               "data": [${match("m-1", "\"result_team1\": 2, \"result_team2\": 1,")}]},
              {"id": "2", "type": "upcoming_matches", "title": "بازی‌های آینده", "data": [${match("m-3", "")}]},
              {"id": "3", "type": "team_slider",
               "data": [{"id": 7, "tag_name": "esteghlal", "f_tag_name": "استقلال", "tag_pic_url": "e.png", "odin_color": "#FF0000"}]},
              {"id": "4", "type": "banner", "data": {"image": "b.png", "buttons": [{"text": "برو", "icon": "i.png", "url": "https://x/go"}]}}
            ]}}
        """.trimIndent()
    }
}
