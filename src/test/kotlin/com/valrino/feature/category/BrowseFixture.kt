/*
 * Tests hold one BrowseFixture, use its rules as their rule, and set the volatile switches before
 * they build view models or content. The outer rule installs a path-based dispatcher, starts the
 * server and sets the property, and only then does the compose rule start; after the compose rule
 * ends, it undoes the same steps. answer() picks a response by path prefix, and for get_teams also
 * by the request body, so sports and leagues share one endpoint. Requests come in on the server's
 * threads, so paths is appended under its own lock, and the switches are volatile.
 */
package com.valrino.feature.category

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.di.AppScopeComponent
import app.di.CategoryTagComponent
import com.norbevex.sport.App
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/**
 * The browse and tag-page backend on a MockWebServer (answers by path, records the requests) and
 * the compose rule with its host activity registered. The app's base URL points at the server.
 */
class BrowseFixture {
    val server = MockWebServer()
    val compose: ComposeContentTestRule = createComposeRule()

    /** Paths and query strings answered so far, in order. */
    val paths = mutableListOf<String>()

    /** Whether the team page's team is among the user's follows. */
    @Volatile var followed = false

    /** How many league page loads fail before one succeeds. */
    @Volatile var leaguePageFailures = 0

    /** The status a follow gets; the server refuses follows over the cap with 400. */
    @Volatile var followStatus = 200

    /**
     * RuleChain runs the outer resource's before ahead of the compose rule and its after behind
     * it, so the server is up for the whole time the host activity lives.
     */
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Stripping the API prefix leaves paths like
                    // "v1/sport/sport/follow_team?team_id=12&device_type=m", which is the form
                    // tests compare against.
                    val path = request.path!!.removePrefix("/api/fa/")
                    synchronized(paths) { paths += path }
                    // The body is read here because get_teams requests differ only by a "sport" or
                    // "league" key in the body.
                    return answer(path, request.body.readUtf8())
                }
            }
            server.start()
            // The property is set after start because server.url needs the bound port.
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The host activity is registered inside before, so it exists before the compose rule
            // launches it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }

        override fun after() {
            System.clearProperty("sport.baseUrl")
            server.shutdown()
        }
    }).around(compose)

    /** The app's container, as the manifest's App built it. */
    val container: AppContainer
        get() = (ApplicationProvider.getApplicationContext<Application>() as App).getGeneratedComponent() as AppContainer

    /** A view model as the app's SwitchingProvider builds it, over a route of [args]. */
    fun <T> viewModel(case: Int, vararg args: Pair<String, Any?>): T {
        // Route arguments become SavedStateHandle entries, for example "team" to "esteghlal". Each
        // call builds a new component, so view models from separate calls share no component.
        val component = CategoryTagComponent(container, AppScopeComponent(container), SavedStateHandle(mapOf(*args)))
        // The cast is unchecked, so a case number that builds another type fails with a
        // ClassCastException where the caller uses T.
        @Suppress("UNCHECKED_CAST")
        return app.di.SwitchingProvider<Any>(container, component, case).get() as T
    }

    /** Waits until [text] shows. */
    fun awaitText(text: String) = compose.waitUntil(10_000) {
        // Counting all matching nodes means zero or several matches never throw; waitUntil throws
        // once 10 seconds pass without one.
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun answer(path: String, body: String): MockResponse = when {
        // The sport check runs first, so a body that names both keys gets the sports list.
        path.startsWith("v2/tag/tag/get_teams") && body.contains("\"sport\"") -> ok(list(SPORTS))
        path.startsWith("v2/tag/tag/get_teams") && body.contains("\"league\"") -> ok(list(LEAGUES))
        path.startsWith("v2/tag/tag/get_tag_page?type=premier-league") ->
            if (leaguePageFailures-- > 0) MockResponse().setResponseCode(500) else ok(LEAGUE_PAGE)
        path.startsWith("v2/tag/tag/get_nested_tags") -> ok(TEAM_PAGE)
        path.startsWith("v1/user/user/get_user_follow_data") ->
            ok(if (followed) """[{"id":"12","tag_name":"esteghlal","f_tag_name":"استقلال","medium_logo":"e.png"}]""" else "[]")
        path.startsWith("v1/sport/sport/follow_team") || path.startsWith("v1/sport/sport/unfollow_team") ->
            if (followStatus == 200) ok("""["ok"]""") else MockResponse().setResponseCode(followStatus).setStatus("HTTP/1.1 $followStatus Follow limit reached")
        else -> MockResponse().setResponseCode(404)
    }

    private fun ok(body: String) = MockResponse().setBody(body)

    companion object {
        private fun category(id: String, slug: String, name: String) =
            """{"id": "$id", "tag_name": "$slug", "f_tag_name": "$name", "large_logo": null, "medium_logo": null, "tag_pic_url": null, "background_desktop": null}"""

        // joinToString's default ", " separator keeps the array valid JSON.
        private fun list(items: List<String>) = """{"data": {"attributes": [${items.joinToString()}]}}"""

        private val SPORTS = listOf(category("1", "football", "فوتبال"), category("2", "basketball", "بسکتبال"), category("3", "futsal", "فوتسال"))
        private val LEAGUES = listOf(category("7", "premier-league", "لیگ برتر"))

        // Each match's uuid is "u-" plus its id, which is the value tests expect an opened match
        // to report; every match has the same teams, score and league name.
        fun match(id: String) = """
            {"id": "$id", "uuid": "u-$id", "title": "Match $id", "team1_name": "الف", "team2_name": "ب",
             "result_team1": 2, "result_team2": 1, "reporter_name": "r", "league_f_tag_name": "جام", "thumb_website": "t.png", "show_match": "yes"}
        """

        // The information object always comes first in the attributes array, followed by the
        // sections in order.
        private fun page(info: String, vararg sections: String) = """{"data": {"attributes": [$info, ${sections.joinToString()}]}}"""

        // Both match sections set has_menu and menu_title, so the page offers the tabs "زنده" and
        // "آینده" that BrowseTest taps.
        val LEAGUE_PAGE = page(
            """{"id": "0", "type": "league_information", "data": {"id": 7, "tag_name": "premier-league", "f_tag_name": "لیگ برتر", "tag_pic_url": "l.png"}}""",
            """{"id": "1", "type": "live_matches", "title": "بازی‌های زنده", "menu_title": "زنده", "has_menu": true, "data": [${match("m-1")}]}""",
            """{"id": "2", "type": "upcoming_matches", "title": "بازی‌های آینده", "menu_title": "آینده", "has_menu": true, "data": [${match("m-3")}]}""",
        )

        // Team id 12 here is the team_id that the follow and unfollow paths in BrowseTest contain.
        val TEAM_PAGE = page(
            """{"id": "0", "type": "team_information", "data": {"id": 12, "tag_name": "esteghlal", "f_tag_name": "استقلال", "tag_pic_url": "e.png"}}""",
            """{"id": "1", "type": "live_matches", "title": "بازی‌های تیم", "data": [${match("m-2")}]}""",
        )
    }
}
