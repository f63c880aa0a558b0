/*
 * Tests the two login paths of the login screen against a scripted account server. On a phone, the
 * screen opens the stored config's login URL in a WebView. Its client lets same-site pages load
 * and catches the app-scheme redirect carrying the token. The test checks that the token is stored
 * and the profile fetched once. On a TV-type device, the screen shows a verification code and
 * polls the server every 5 s until a reply carries a token. The `poll` helper advances the main
 * looper to drive those waits, and the test checks that polling stops after login.
 */
package com.valrino.feature.account.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.valrino.config.di.ConfigModule
import com.valrino.domain.config.usecase.GetLoginUrlUseCase
import com.valrino.domain.user.usecase.GetCodeUseCase
import com.valrino.domain.user.usecase.GetProfileUseCase
import com.valrino.domain.user.usecase.VerifyCodeUseCase
import com.valrino.feature.account.ui.mobile.LoginRedirectClient
import com.valrino.feature.account.ui.mobile.LoginScreen
import com.valrino.feature.account.viewmodel.AccountViewModel2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AccountServer(app)
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * A minimal GET main-frame request, enough for calling `shouldOverrideUrlLoading` directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun phoneLoginRedirectSavesTheSessionAndLandsBack() {
        // No stored session, so the screen starts on login.
        backend.session(null)
        val component = backend.component()
        // The splash stores the config, whose login URL the login screen opens.
        runBlocking { component.component.provideConfigRepository().fetchAndStoreConfig() }
        // Provider 9 builds the view model with the default, phone-type config.
        val viewModel = component.scopedProvider9.get() as AccountViewModel2
        var loggedIn = 0
        compose.setContent { LoginScreen({ loggedIn++ }, {}, viewModel) }

        // The WebView is created inside composition, so the test waits for it before reading it.
        compose.await { compose.activity.window.decorView.findWebView() != null }
        val webView = compose.activity.window.decorView.findWebView()!!
        // The page loaded is the login URL from the stored config.
        assertEquals(backend.server.url("/login").toString(), shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // A page on the login site loads normally; the client returns false.
        assertFalse(client.shouldOverrideUrlLoading(webView, request(backend.server.url("/login/next").toString())))
        // The app-scheme redirect is consumed, and its `jwt` query value is what gets saved.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("sampleapp://login?jwt=jwt-7&userid=7&luser=sara")))

        compose.await { loggedIn == 1 }
        assertEquals("jwt-7", backend.storedJwt())
        // The profile is fetched exactly once after the redirect.
        assertEquals(1, backend.requests("user/information").size)
    }

    @Test
    fun deviceCodeLoginShowsTheCodeAndCompletesOnceTheServerConfirms() {
        backend.session(null)
        backend.route("get_verify_code", """{"data": {"attributes": {"text": "Enter the code", "code": "AB12", "qrURL": "q"}, "meta": {}}}""")
        // At first the confirmation reply has an empty `jwt`, meaning not yet confirmed.
        backend.route("sync_account_verify/code/AB12", """{"data": {"attributes": {"id": 9, "jwt": "", "username": "tv"}, "meta": {}}}""")
        // AccountViewModel2 as SwitchingProvider case 9 builds it, on a device that is not a phone.
        val container = backend.component().component
        val users = container.provideUserRepository()
        // Built by hand so `deviceType` "tv" and `isMobile` false select the code flow, with
        // repositories taken from the backend's container.
        val viewModel = AccountViewModel2(
            ConfigModule.provideAppConfig().copy(deviceType = "tv", isMobile = false), users,
            GetCodeUseCase(users), GetLoginUrlUseCase(container.provideConfigRepository()),
            GetProfileUseCase(users), VerifyCodeUseCase(users),
        )
        var loggedIn = 0
        compose.setContent { LoginScreen({ loggedIn++ }, {}, viewModel) }

        // `assertExists` throws until the node appears, so it is wrapped to give `await` a
        // Boolean.
        compose.await { runCatching { compose.onNodeWithText("AB12").assertExists() }.isSuccess }
        compose.onNodeWithText("Enter the code").assertExists()
        // Not yet confirmed: the server answers without a token and the code stays on screen.
        poll { backend.requests("sync_account_verify").size == 1 }
        assertEquals(0, loggedIn)

        // The route is swapped so the next poll gets a token.
        backend.route("sync_account_verify/code/AB12", """{"data": {"attributes": {"id": 9, "jwt": "jwt-tv", "username": "tv"}, "meta": {}}}""")
        poll { loggedIn == 1 }
        assertEquals("jwt-tv", backend.storedJwt())
        // Polling stopped with the login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        compose.waitForIdle()
        assertEquals(2, backend.requests("sync_account_verify").size)
    }

    /** Lets the 5 s poll wait pass, then waits for [until]. */
    private fun poll(until: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        compose.await { until() }
    }
}
