/*
 * Robolectric tests of the web page: WebViewModel adds the signed-in user's JWT to the page URL
 * and to same-host links, and WebScreen loads that URL into a WebView. Each test first sets or
 * clears the user in the data store, then builds the view model through BrowseFixture and waits
 * for its Success state. The JWT goes in as a jwt query parameter, joined with & when the URL
 * already has a query and with ? when it has none.
 */
package com.valrino.feature.web

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.LocalView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.web.WebScreen
import com.norbevex.common.model.State
import com.valrino.data.user.local.saveUserData
import com.valrino.data.user.model.UserDTO
import com.valrino.feature.category.BrowseFixture
import com.valrino.feature.web.viewmodel.WebViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userstore.UserDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val fixture = BrowseFixture()

    @get:Rule
    val rules = fixture.rules

    /**
     * Saves a user whose first field is the JWT. The store outlives a single test in the JVM, so
     * each test sets or clears it first.
     */
    private fun storeJwt(jwt: String) = runBlocking {
        UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()).edit {
            it.saveUserData(UserDTO(jwt, "1", "", "ali", "0912"))
        }
    }

    /** The web view model as SwitchingProvider case 33 builds it, once it has read the JWT. */
    private fun webViewModel(url: String): WebViewModel {
        val vm = fixture.viewModel<WebViewModel>(33, "url" to url)
        // Idling the main looper on each poll lets the view model's main-thread work run. Waiting
        // for Success before returning means the JWT has been read before any URL is checked.
        fixture.compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.state.value is State.Success
        }
        return vm
    }

    /**
     * Depth-first search returning the first WebView under this view, or null.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun webPageLoadsItsUrlWithTheUsersJwt() {
        storeJwt("jwt-5")
        val page = fixture.server.url("/campaign?ref=home").toString()
        val vm = webViewModel(page)
        lateinit var root: View
        fixture.compose.setContent {
            // Captured during composition so the WebView can be found from the window's root after
            // setContent.
            root = LocalView.current.rootView
            WebScreen(onBack = {}, viewModel = vm)
        }
        fixture.compose.waitForIdle()

        // The page already has the query ?ref=home, so the JWT is joined with &, turning
        // /campaign?ref=home into /campaign?ref=home&jwt=jwt-5.
        assertEquals("$page&jwt=jwt-5", shadowOf(root.findWebView()!!).lastLoadedUrl)
    }

    @Test
    fun onlyPagesOfTheSameHostWithoutTheJwtAreLoadedWithIt() {
        storeJwt("jwt-5")
        val vm = webViewModel("http://127.0.0.1:8088/campaign")

        // Same host and port with no query, so the JWT is added with ?. The next three calls
        // return null: a URL that already has a jwt, a different host, and a non-http scheme.
        assertEquals("http://127.0.0.1:8088/next?jwt=jwt-5", vm.shouldOverrideUrl(Uri.parse("http://127.0.0.1:8088/next")))
        assertNull(vm.shouldOverrideUrl(Uri.parse("http://127.0.0.1:8088/next?jwt=other")))
        assertNull(vm.shouldOverrideUrl(Uri.parse("http://localhost:9/elsewhere")))
        assertNull(vm.shouldOverrideUrl(Uri.parse("tel:09120000000")))
    }

    @Test
    fun withoutASignedInUserThePageOpensAsItIs() {
        runBlocking { UserDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext()).edit { it.clear() } }
        val vm = webViewModel("http://127.0.0.1:8088/campaign")

        // With no stored user, the URL gains no jwt parameter and same-host links are not
        // rewritten.
        assertEquals("http://127.0.0.1:8088/campaign", vm.state.value.data!!.url)
        assertNull(vm.shouldOverrideUrl(Uri.parse("http://127.0.0.1:8088/next")))
    }
}
