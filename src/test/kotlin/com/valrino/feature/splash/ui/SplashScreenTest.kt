/*
 * Robolectric UI test of SplashScreen fed a forced-update config from a MockWebServer. The rule
 * chain first registers the host activity and points the sport.baseUrl system property at the
 * server, then lets the compose rule start. The view model is built only inside the test, after
 * that property is set, and tearDown clears the property. The single enqueued reply answers the
 * first request, whatever its path.
 */
package com.valrino.feature.splash.ui

import android.app.Application
import com.valrino.feature.splash.splashViewModel
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.valrino.core.model.Event
import com.valrino.feature.splash.ui.mobile.SplashScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    /**
     * Declared before rules because the rule's before() calls server.url.
     */
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()

    /** The app's manifest declares no activity; the host activity of the compose rule is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // Set in the outer rule so it is in place before any view model is built. It is a
            // process-wide property, hence cleared in tearDown.
            System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
        }
    }).around(compose)

    @After
    fun tearDown() {
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun forcedUpdateShowsOnlyTheUpdateCard() {
        server.enqueue(MockResponse().setBody(CONFIG_JSON))
        val vm = splashViewModel(app)
        // Collects every Event the screen passes to its third callback. Staying empty means the
        // forced update kept the screen from navigating.
        val navigated = mutableListOf<Event?>()

        compose.setContent { SplashScreen({}, PaddingValues(), { navigated += it }, vm) }

        // The card appears only after the config reply is handled, so this polls for up to 5 s.
        // onAllNodes returns an empty list instead of failing in the meantime.
        compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("به‌روزرسانی")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("به‌روزرسانی").assertIsDisplayed()
        // The same text as change_log in CONFIG_JSON, so this checks that the change log is shown
        // on the card.
        compose.onNodeWithText("نسخه جدید با رفع اشکال").assertIsDisplayed()
        // With force_update true, this third text must not be composed at all.
        compose.onNodeWithText("بعدا").assertDoesNotExist()
        assertTrue(navigated.isEmpty())
    }

    private companion object {
        /**
         * One config entry in a JSON array, with force_update true. Apart from its change_log
         * text, it matches the config used in SplashViewModelTest.
         */
        val CONFIG_JSON = """
            [{"update": {"version": "3.8.0", "file_url": "f.apk", "show_type": "dialog", "store_url": "s",
                         "change_log": "نسخه جدید با رفع اشکال", "force_update": true},
              "appConfig": {"afcn": "af-1", "loginUrl": "https://login/", "base_path": "https://b/", "extra_menu": null,
                            "refresh_time": 30, "max_follow_count": 5, "extra_menu_data": null,
                            "use_internal_ads_loader": false},
              "social": []}]
        """.trimIndent()
    }
}
