/*
 * Tests the notification settings screen and the referral screen against a scripted account server
 * with a session. The settings tests count on the four toggleable nodes appearing in a fixed
 * order: select-all first, then start, result and summary. Each click submits all three choices as
 * one `set_user_noty` body. The tests check that select-all follows the other three, and that a
 * server error is shown while the switches keep the user's choice. The referral tests check the
 * copied link with its toast, and a retry after a failed profile load.
 */
package com.valrino.feature.account.ui

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norbevex.sport.R
import com.valrino.feature.account.ui.mobile.ReferralScreen
import com.valrino.feature.account.ui.mobile.SettingsScreen
import com.valrino.feature.account.viewmodel.ReferralViewModel
import com.valrino.feature.account.viewmodel.SettingsViewModel
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsReferralTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AccountServer(app)
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Index 0 is select-all; 1 to 3 are the start, result and summary notices.
     */
    private fun switches() = compose.onAllNodes(isToggleable())

    @Test
    fun aSettingsSwitchIsSubmittedAndSelectAllFollows() {
        backend.session("jwt-42")
        backend.route("set_user_noty", "\"ok\"")
        val viewModel = backend.component().scopedProvider13.get() as SettingsViewModel
        compose.setContent { SettingsScreen({}, Modifier, viewModel) }

        // Waits for the settings to load and all four switches to be drawn.
        compose.await { switches().fetchSemanticsNodes().size == 4 }
        // Loaded from user_noty: start yes, result no, summary yes; so not all.
        switches()[0].assertIsOff()
        switches()[1].assertIsOn()
        switches()[2].assertIsOff()
        // Turns the result notice on, which makes all three yes.
        switches()[2].performClick()

        compose.await { backend.requests("set_user_noty").isNotEmpty() }
        // Keeps the path before the query plus the body, so the comparison ignores query
        // parameters.
        assertEquals(
            listOf("""/api/fa/v1/sport/sport/set_user_noty {"start_match":"yes","match_result":"yes","match_summary":"yes"}"""),
            backend.requests("set_user_noty").map { it.substringBefore("?") + " " + it.substringAfter(" ") },
        )
        compose.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_saved) }
        // With all three on, select-all turns on as well.
        switches()[0].assertIsOn()
        switches()[2].assertIsOn()
    }

    @Test
    fun selectAllSwitchesEveryNoticeAndAFailedSubmitIsReported() {
        backend.session("jwt-42")
        // Every submit fails with status 500.
        backend.routes["set_user_noty"] = { MockResponse().setResponseCode(500).setBody("{}") }
        val viewModel = backend.component().scopedProvider13.get() as SettingsViewModel
        compose.setContent { SettingsScreen({}, Modifier, viewModel) }
        compose.await { switches().fetchSemanticsNodes().size == 4 }

        // Select-all turns every notice on in a single request.
        switches()[0].performClick()
        compose.await { backend.requests("set_user_noty").isNotEmpty() }
        assertEquals(
            """{"start_match":"yes","match_result":"yes","match_summary":"yes"}""",
            backend.requests("set_user_noty").single().substringAfter(" "),
        )
        compose.await { ShadowToast.getTextOfLatestToast() != null }
        // The failure is reported through a toast reading "Server Error".
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast())
        // The switches keep the new choice although the server refused it.
        (0..3).forEach { switches()[it].assertIsOn() }
        // Turning start off sends start "no" while the others stay yes.
        switches()[1].performClick()
        compose.await { backend.requests("set_user_noty").size == 2 }
        assertEquals(
            """{"start_match":"no","match_result":"yes","match_summary":"yes"}""",
            backend.requests("set_user_noty")[1].substringAfter(" "),
        )
        // One notice is off, so select-all turns off.
        switches()[0].assertIsOff()
    }

    @Test
    fun theReferralLinkIsCopiedWithTheUsersId() {
        backend.session("jwt-42")
        // Provider 12 builds the referral view model.
        val viewModel = backend.component().scopedProvider12.get() as ReferralViewModel
        compose.setContent { ReferralScreen({}, Modifier, viewModel) }

        // The screen shows the invite count formatted into `referral_count`, here "3".
        val count = app.getString(R.string.referral_count, "3")
        compose.await { compose.onAllNodes(hasText(count)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.referral_copy)).performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the profile link with `ref=42` on the system clipboard.
        assertEquals("https://www.sportsapp.example/profile?ref=42", clipboard.primaryClip!!.getItemAt(0).text)
        compose.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.referral_copied) }
    }

    @Test
    fun aFailedReferralLoadShowsTheErrorAndRetryLoadsAgain() {
        backend.session("jwt-42")
        // The profile load fails with 500 and no body.
        backend.routes["user_profile_data"] = { MockResponse().setResponseCode(500) }
        val viewModel = backend.component().scopedProvider12.get() as ReferralViewModel
        compose.setContent { ReferralScreen({}, Modifier, viewModel) }

        compose.await { compose.onAllNodes(hasText("Server Error")).fetchSemanticsNodes().isNotEmpty() }
        // The route is replaced before the retry, so the second load succeeds.
        backend.route("user_profile_data", AccountServer.PROFILE_DATA)
        compose.onNodeWithText(app.getString(R.string.retry)).performClick()
        compose.await { compose.onAllNodes(hasText(app.getString(R.string.referral_count, "3"))).fetchSemanticsNodes().isNotEmpty() }
    }
}
