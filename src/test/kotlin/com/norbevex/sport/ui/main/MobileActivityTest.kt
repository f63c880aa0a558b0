/*
 * Starts the real launcher activity under Robolectric against a local mock HTTP server and drives
 * it through the splash, the bottom tabs, deep links, the notification permission sheet, the debug
 * viewers and the update installer. The companion object starts the server and publishes its URL
 * as a system property before any test. A rule chain then stores a signed-in user before the
 * compose rule launches the activity. The server's dispatcher answers each request by matching
 * fragments of its path, so the texts the tests wait for come from the canned replies. Because the
 * app loads on its own threads, every check first polls with waitForText.
 */
package com.norbevex.sport.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import com.norbevex.sport.App
import com.norbevex.sport.R
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.feature.home.ui.HomeTabsTest
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MobileActivityTest {
    /**
     * Not a rule on its own: it is wrapped by the rule chain below, so the user is stored before
     * the activity launches.
     */
    private val compose = createAndroidComposeRule<MobileActivity>()

    /** A signed-in user (with a profile picture) is stored before the launcher starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            // The repository comes from the app's generated component, so the test writes to the
            // same store the launched activity reads.
            val users = (app.getGeneratedComponent() as AppContainer).provideUserRepository()
            runBlocking {
                // Clearing first keeps each test independent of a user left by an earlier one.
                users.clearUserData()
                // The mobile number stored here is the text the account-page tests wait for.
                users.localDataSource.dataStore.edit { it.saveUserData(UserDTO("jwt-42", "42", "p.png", "ali", "09120000000")) }
            }
        }
    }).around(compose)

    @Test
    fun launcherGoesFromTheSplashToTheMainTabsAndIntoTheUserTab() {
        // Without an update the splash moves on to the main screen and its bottom bar.
        waitForText(compose.activity.getString(R.string.home_title))
        compose.onNodeWithText(compose.activity.getString(R.string.coin_title)).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.video_title)).assertExists()

        // The signed-in user's tab sends them on to the account page.
        waitForText("پروفایل")
        compose.onNodeWithText("پروفایل").performClick()
        waitForText("09120000000")
        compose.onNodeWithText(compose.activity.getString(R.string.menu_edit_profile)).assertExists()
    }

    @Test
    fun deepLinkInANewIntentOpensItsTabDestination() {
        waitForText(compose.activity.getString(R.string.home_title))

        // The app graph has no destination for the profile link, so the tab graph takes it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://profile"))
        compose.runOnUiThread {
            // onNewIntent is protected, so it is called by reflection, on the UI thread as the
            // framework would call it.
            ReflectionHelpers.callInstanceMethod<Unit>(compose.activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
        }
        waitForText("09120000000")
    }

    /**
     * The tall screen qualifier applies only to this test; the match and detail texts it waits for
     * have to be on that screen to be found.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun eachTabShowsItsContentAndAMatchTapOpensItsDetail() {
        waitForText("Cup: A 2 - 1 B")
        compose.onNodeWithText(compose.activity.getString(R.string.video_title)).performClick()
        waitForText("V1")
        compose.onNodeWithText(compose.activity.getString(R.string.coin_title)).performClick()
        waitForText("Pro League: Esteghlal 2 - 0 Persepolis")

        compose.onNodeWithText(compose.activity.getString(R.string.home_title)).performClick()
        waitForText("Cup: A 2 - 1 B")
        compose.onNodeWithText("Cup: A 2 - 1 B").performClick()
        // This title is LIVE_MATCH's league_f_tag_name followed by its two team names, the reply
        // the server gives any get_match_with_uuid request.
        waitForText("Pro League 1404: Esteghlal - Persepolis")
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun matchLinkOpensTheMatchDetailAndPlayOpensThePlayer() {
        waitForText(compose.activity.getString(R.string.home_title))

        // The server ignores the uuid in the link: every match lookup gets LIVE_MATCH, so the
        // detail shows the same title as a tap from the home tab.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.matchstream.example/m/u-1"))
        compose.runOnUiThread {
            ReflectionHelpers.callInstanceMethod<Unit>(compose.activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
        }
        waitForText("Pro League 1404: Esteghlal - Persepolis")

        compose.onNodeWithText(compose.activity.getString(R.string.detail_play)).performClick()
        waitForText(compose.activity.getString(R.string.player_full_screen))
    }

    @Test
    fun theMainScreenAsksForTheNotificationPermissionOnceAStart() {
        // Notifications are not allowed on this API 35 device, so the sheet shows over the tabs.
        waitForText(text(R.string.permission_title))
        compose.onNodeWithText(text(R.string.permission_button)).performClick()
        // Only the last request is inspected, and it must ask for exactly one permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
        // The sheet must close once the request is made, so the test waits for its title to leave
        // the tree.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.permission_title))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theVideoListOpensTheSportsList() {
        waitForText(text(R.string.video_title))
        compose.onNodeWithText(text(R.string.video_title)).performClick()
        waitForText(text(R.string.base_screen_competitions))
        compose.onNodeWithText(text(R.string.base_screen_competitions)).performClick()
        // This sport name is the f_tag_name in the server's get_teams reply.
        waitForText("فوتبال")
    }

    @Test
    fun aLongPressOnTheTitleOpensTheCrabViewerAndItsTooriList() {
        waitForText(text(R.string.video_title))
        compose.onNodeWithText(text(R.string.video_title)).performClick()
        waitForText(text(R.string.base_screen_movies))
        // A long press, not a tap, on the movies label is what opens the debug viewer.
        compose.onNodeWithText(text(R.string.base_screen_movies)).performTouchInput { longClick() }
        waitForText(text(R.string.crab_title))
        compose.onNodeWithText(text(R.string.toori_title)).performClick()
        // The empty text shows because this test never stores a toori.
        waitForText(text(R.string.toori_empty))
    }

    @Test
    fun updateInstallAsksForUnknownSourcesFirstThenOpensTheApkThroughTheProvider() {
        val activity = compose.activity
        // The bytes are arbitrary; the asserts only concern how install hands this path on.
        val apk = File(activity.externalCacheDir, "valriNo.apk").apply { writeText("apk") }
        val packages = shadowOf(activity.packageManager)

        // Without the permission, its settings page is opened through the activity's launcher.
        packages.setCanRequestPackageInstalls(false)
        val settings = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}"))
        // Registers a settings activity for the intent, so the intent resolves on the shadow
        // package manager.
        packages.addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Settings" } })
        compose.runOnUiThread { activity.install(apk) }
        // The settings page is started for a result, so it is read from the for-result queue and
        // not from nextStartedActivity.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // With it, the APK goes to the installer as a content URI of the app's provider.
        packages.setCanRequestPackageInstalls(true)
        compose.runOnUiThread { activity.install(apk) }
        // Each install call starts a new activity, so this reads the one from the second call.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.norbevex.sport.provider", install.data!!.authority)
        // Masking leaves other flags out of the check, so only the read grant bit is compared.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun text(id: Int) = compose.activity.getString(id)

    /** Waits (in real time: the app's IO runs on its own threads) for [text] to show. */
    private fun waitForText(text: String) {
        // The deadline uses wall time because the app's IO threads run outside the paused main
        // looper.
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            // On timeout the failure message carries the whole semantics tree, so a missing text
            // can be told apart from a wrong screen.
            check(System.currentTimeMillis() < end) { "\"$text\" never showed " + compose.onRoot().printToString() }
            Thread.sleep(20)
            // Idling the main looper after each sleep lets results posted from background threads
            // reach the UI.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        /**
         * A single server is shared by every test in the class; it is started once and shut down
         * once.
         */
        private val server = MockWebServer()

        /** Points the app at the server before the manifest's App starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // The branches are tried in order and a path takes the first fragment it contains;
                // any other path gets a 404.
                override fun dispatch(request: RecordedRequest): MockResponse = when {
                    "get_update_config" in request.path!! -> MockResponse().setBody(configJson(server.url("/api/fa/").toString()))
                    "user/information" in request.path!! -> MockResponse().setBody(
                        """{"data": {"attributes": {"id": "42", "pic_b": "p.png", "mobile": "09120000000", "username": "ali"}, "meta": {}}}"""
                    )
                    "user_profile_data" in request.path!! -> MockResponse().setBody(PROFILE_DATA)
                    "get_match_with_uuid" in request.path!! -> MockResponse().setBody(LIVE_MATCH)
                    "get_today_match_data" in request.path!! -> MockResponse().setBody("[]")
                    "get_home_data" in request.path!! -> MockResponse().setBody(HomeTabsTest.HOME_JSON)
                    "get_match_list_data?date=" in request.path!! -> MockResponse().setBody("[${HomeTabsTest.DETAIL}]")
                    "get_video_data" in request.path!! -> MockResponse().setBody(HomeTabsTest.VIDEOS_JSON)
                    "get_teams" in request.path!! -> MockResponse().setBody(
                        """{"data": {"attributes": [{"id": "1", "tag_name": "football", "f_tag_name": "فوتبال"}]}}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
            server.start()
            // The property is set only after start, so the URL it holds is the started server's
            // port.
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clearing the property keeps later test classes from being pointed at a server that
            // has shut down.
            System.clearProperty("sport.baseUrl")
            server.shutdown()
        }

        private val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [], "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": null,
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()

        /** A live match with its stream. */
        private val LIVE_MATCH = """
            {"data":{"attributes":{"info":{"h2H":false},"title":"Derby","match_id":42,"live_end":"no","m3u8":"http://127.0.0.1/live.m3u8",
             "home_team_id":"7","away_team_id":"9","descr":"","team1_name":"Esteghlal","team2_name":"Persepolis",
             "result_team1":1,"result_team2":0,"extra_time_result_team1":-1,"extra_time_result_team2":-1,
             "home_team_penalty_score":-1,"away_team_penalty_score":-1,"video_link":"","loginForce":false,
             "league_logo":"l.png","home_team_logo":"h.png","away_team_logo":"a.png","league_f_tag_name":"Pro League 1404",
             "is_aparat_hash":false,"start_time":"۱۲ دی","start_time_date":"2020-01-01 18:00:00",
             "tag_config":[["yes","football","فوتبال","sport"]],"predict_status":"deactivate","remind_match":"no"}}}
        """.trimIndent()

        /** The remote config, its base path on the server. */
        private fun configJson(basePath: String) = """
            [{"update": null,
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "$basePath", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 2, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}
