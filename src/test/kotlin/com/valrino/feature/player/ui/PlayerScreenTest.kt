/*
 * Robolectric UI tests drive PlayerScreen against one MockWebServer that answers the match API and
 * also serves the stream, the ad tag and the stat link. Each test installs a path-based dispatcher
 * with serve, builds the view model through playerViewModel on a Retrofit aimed at the same
 * server, sets the screen as compose content, then waits on the recorded request paths or on the
 * player's current media item. The paths list is shared between the server's threads and the test
 * thread. RemoteConfig's ads-loader flag is global, so tearDown resets it after each test.
 */
package com.valrino.feature.player.ui

import android.app.Application
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.network.result.CallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrino.config.adapter.AdsAdapter
import com.valrino.config.adapter.DateAdapter
import com.valrino.core.model.AppConfig
import com.valrino.domain.config.model.RemoteConfig
import com.valrino.feature.player.ui.component.PlayerScreen
import com.valrino.feature.player.viewmodel.matchJson
import com.valrino.feature.player.viewmodel.playerViewModel
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Collections
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import userstore.UserDataStoreHolder
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The app's manifest declares no activity; the host activity of the compose rule is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent leaves an existing entry alone, so running this before every
            // test does no harm.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Declared before appConfig and retrofit because their initializers call server.url, and
     * Kotlin runs property initializers in declaration order.
     */
    private val server = MockWebServer()
    /**
     * Dispatch runs on the server's threads while the test polls from its own thread, hence the
     * synchronized list. Entries are request paths with the query cut off, kept in arrival order,
     * duplicates included.
     */
    private val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val appConfig = AppConfig(
        "id", "android_app", "app", server.url("/").toString(), false, 1, "", "", true, "store", "1.0", "app",
    )
    /**
     * Relative endpoint paths resolve under /api/fa/, which is why the API routes in serve start
     * with that prefix.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/api/fa/"))
        .client(OkHttpClient())
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(DateAdapter()).add(AdsAdapter()).add(KotlinJsonAdapterFactory()).build()
            )
        )
        .addCallAdapterFactory(CallAdapterFactory())
        .build()

    @After
    fun tearDown() {
        // The flag lives on RemoteConfig rather than on this instance, so without the reset a test
        // that sets it would change the next test in the same JVM.
        RemoteConfig.useInternalAdsLoader = false
        server.shutdown()
    }

    /**
     * Replaces the dispatcher, so call it before anything triggers a request. An unknown path is
     * still recorded and answered with an empty JSON object, which is how the post to /stat/u-1
     * shows up in paths.
     */
    private fun serve(match: String) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!.substringBefore('?'))
                return when (request.path!!.substringBefore('?')) {
                    "/api/fa/v2/match/match/get_match_with_uuid" -> MockResponse().setBody(match)
                    "/vast" -> MockResponse().setBody(VAST)
                    "/live.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\nseg0.ts\n")
                    "/broken.m3u8" -> MockResponse().setBody("not a playlist")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
    }

    /**
     * Depth-first search of the view tree. Returns the first PlayerView found, or null when the
     * tree has none, for example before the screen has shown its player.
     */
    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Reads on the UI thread, since a Media3 player is to be accessed from its application thread.
     * Null covers three cases: no PlayerView yet, no player attached, or a player with nothing
     * loaded.
     */
    private fun mediaItem(): MediaItem? {
        var item: MediaItem? = null
        compose.runOnUiThread { item = playerView(compose.activity.window.decorView)?.player?.currentMediaItem }
        return item
    }

    @Test
    fun theMatchStreamPlaysWithItsPreRollAndReportsWatchTime() {
        // Set before the view model is built and the screen composed, so the flag is already on
        // when the screen first renders.
        RemoteConfig.useInternalAdsLoader = true
        val stream = server.url("/live.m3u8").toString()
        val vast = server.url("/vast").toString()
        // All three URLs point back at this server, so each step of the flow shows up in paths.
        serve(matchJson(stream = stream, vast = vast, statUrl = server.url("/stat/u-1").toString()))
        val viewModel = playerViewModel(context, retrofit, appConfig)

        compose.setContent { PlayerScreen({}, {}, {}, viewModel = viewModel) }

        // setContent returns before the match reply arrives, so polling for up to 10 s covers the
        // request, the parsing and the player's first media item.
        compose.waitUntil(10_000) { mediaItem() != null }
        val item = mediaItem()!!
        // localConfiguration is null on an item built without a URI, so the !! also asserts that
        // the item carries a playback URI.
        assertEquals(stream, item.localConfiguration!!.uri.toString())
        // A null adsConfiguration here would mean the item was set up without the VAST tag from
        // the match JSON.
        assertEquals(vast, item.localConfiguration!!.adsConfiguration!!.adTagUri.toString())
        // The VAST loader asks the server for the pre-roll.
        compose.waitUntil(10_000) { "/vast" in paths }

        // A minute of watching posts the first watch stat to the match's stat link.
        compose.mainClock.advanceTimeBy(61_000)
        // Advancing 61_000 ms rather than 60_000 leaves a one-second margin past the minute. The
        // wait then covers the post reaching the server.
        compose.waitUntil(10_000) { "/stat/u-1" in paths }
    }

    @Test
    fun aLiveStreamThePlayerCannotReadGoesToTheRetryPath() {
        // Only the stream URL is changed; ads, stat link and forced login keep their defaults.
        serve(matchJson(stream = server.url("/broken.m3u8").toString()))
        val viewModel = playerViewModel(context, retrofit, appConfig)

        compose.setContent { PlayerScreen({}, {}, {}, viewModel = viewModel) }

        // The player's error reaches the view model, which waits in its loading state and asks for
        // the live status 5 s later. The screen recomposes between checks (waitForIdle), so the player
        // gets its stream however late the match reply comes; the looper's clock runs the 5 s wait.
        val liveStatus = "/api/fa/v1/sport/sport/get_match_live_status"
        // A wall-clock deadline is used because the looper's clock is advanced by hand. Each pass
        // moves that clock 500 ms, so the 5 s wait needs about ten passes, and the 60 s limit
        // allows for slow replies.
        val deadline = System.currentTimeMillis() + 60_000
        while (liveStatus !in paths && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // Gives the server and OkHttp threads real time to deliver replies between passes.
            Thread.sleep(20)
        }
        // The paths list is the failure message, so a failing run shows which requests did happen.
        assertTrue(paths.toString(), liveStatus in paths)
    }

    @Test
    fun aMatchThatForcesLoginShowsTheLoginWallToAGuest() {
        // A guest: no user is stored (other tests in this JVM may have stored one).
        runBlocking { UserDataStoreHolder.getDataStore(context).edit { it.clear() } }
        // loginForce true is the only change from the default match.
        serve(matchJson(loginForce = true))
        val viewModel = playerViewModel(context, retrofit, appConfig)
        // Counts calls to PlayerScreen's third callback, which this test expects the login button
        // to invoke.
        var loginClicks = 0

        compose.setContent { PlayerScreen({}, {}, { loginClicks++ }, viewModel = viewModel) }

        // onAllNodes with fetchSemanticsNodes returns an empty list rather than failing while the
        // button isn't composed yet, so it can be polled.
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("ورود")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("برای تماشای این بازی وارد حساب خود شوید").assertExists()
        // No current media item means the player was given no stream while the wall is shown.
        assertTrue(mediaItem() == null)
        compose.onNodeWithText("ورود").performClick()
        // Exactly one call means the click invoked the callback once and nothing else called it
        // during composition.
        assertEquals(1, loginClicks)
    }

    private companion object {
        /**
         * A VAST 3.0 reply with one inline linear 5 s ad and a single MP4 media file. The tests
         * only check that this tag is requested, not that the ad plays.
         */
        val VAST = """<?xml version="1.0" encoding="UTF-8"?>
            <VAST version="3.0"><Ad id="pre"><InLine>
              <Creatives><Creative><Linear>
                <Duration>00:00:05</Duration>
                <MediaFiles><MediaFile type="video/mp4" width="640" height="360" bitrate="800">http://127.0.0.1:1/ad.mp4</MediaFile></MediaFiles>
              </Linear></Creative></Creatives>
            </InLine></Ad></VAST>"""
    }
}
