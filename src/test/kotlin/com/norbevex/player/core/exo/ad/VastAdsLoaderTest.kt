/*
 * Serves a VMAP playlist from MockWebServer and checks that VastAdsLoader turns it into the
 * AdPlaybackState it publishes to Media3. The helpers build a preroll break with one ad and a
 * break at 1:30 with two ads, and each ad points its impression and MP4 media file back at the
 * server. The test wraps a content item in an AdsMediaSource and starts the loader with a listener
 * that keeps the published state. It pumps the main looper until a state arrives, then checks
 * group times, counts, durations, media URIs and ad states.
 */
package com.norbevex.player.core.exo.ad

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VastAdsLoaderTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * One inline VAST ad. The file value names both the ad id and its URL paths, so each ad's
     * media URI can be told apart in the assertions.
     */
    private fun ad(duration: String, file: String) = """
        <Ad id="$file"><InLine>
          <Impression>${server.url("/impression/$file")}</Impression>
          <Creatives><Creative><Linear>
            <Duration>$duration</Duration>
            <MediaFiles>
              <MediaFile type="video/mp4" width="640" height="360" bitrate="800">${server.url("/media/$file.mp4")}</MediaFile>
            </MediaFiles>
          </Linear></Creative></Creatives>
        </InLine></Ad>"""

    private fun vmap() = """<?xml version="1.0" encoding="UTF-8"?>
        <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
          <vmap:AdBreak timeOffset="00:00:00.000" breakType="linear">
            <vmap:AdSource><vmap:VASTAdData><VAST version="3.0">${ad("00:00:15", "pre")}</VAST></vmap:VASTAdData></vmap:AdSource>
          </vmap:AdBreak>
          <vmap:AdBreak timeOffset="00:01:30.000" breakType="linear">
            <vmap:AdSource><vmap:VASTAdData><VAST version="3.0">${ad("00:00:10", "mid1")}${ad("00:00:20.500", "mid2")}</VAST></vmap:VASTAdData></vmap:AdSource>
          </vmap:AdBreak>
        </vmap:VMAP>"""

    @Test
    fun vmapFromServerBecomesAdGroupsWithDurations() {
        // Only /vast gets a body. Impression and media requests get empty default responses.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/vast") MockResponse().setBody(vmap()) else MockResponse()
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = OkHttpClient()
        // Both trailing callbacks are no-ops, because this test reads only the published ad
        // playback state.
        val loader = VastAdsLoader(context, "sport/1.0 (phone; Android 15)", AdController(context, client), client, { }, { _, _ -> })

        val adTag = Uri.parse(server.url("/vast").toString())
        val mediaItem = MediaItem.Builder()
            .setUri("https://example.invalid/content.m3u8")
            .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adTag).build())
            .build()
        val factory = DefaultMediaSourceFactory(context)
        val adViewProvider = AdViewProvider { FrameLayout(context) }
        val adsMediaSource = AdsMediaSource(
            factory.createMediaSource(mediaItem), DataSpec(adTag), "ads-id", factory, loader, adViewProvider
        )
        var published: AdPlaybackState? = null
        loader.start(adsMediaSource, DataSpec(adTag), "ads-id", adViewProvider, object : AdsLoader.EventListener {
            override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) {
                published = adPlaybackState
            }
        })
        // The loop idles the main looper so that posted work runs, polling every 10 ms for at most
        // 10 s until the listener has stored a state.
        val deadline = System.currentTimeMillis() + 10_000
        while (published == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertNotNull(published)
        val state = published!!
        assertEquals("ads-id", state.adsId)
        assertEquals(2, state.adGroupCount)
        assertEquals(0L, state.getAdGroup(0).timeUs)
        // The timeOffset 00:01:30.000 is 90 s, which is 90,000,000 microseconds. The preroll's
        // 00:00:00.000 gives 0.
        assertEquals(90_000_000L, state.getAdGroup(1).timeUs)
        assertEquals(1, state.getAdGroup(0).count)
        assertEquals(2, state.getAdGroup(1).count)
        assertEquals(listOf(15_000_000L), state.getAdGroup(0).durationsUs.toList())
        // Durations are also in microseconds: 00:00:10 gives 10,000,000 and 00:00:20.500 gives
        // 20,500,000.
        assertEquals(listOf(10_000_000L, 20_500_000L), state.getAdGroup(1).durationsUs.toList())
        // The second ad of the mid-roll group carries the mid2 MP4 URL taken from its MediaFile.
        assertEquals(
            server.url("/media/mid2.mp4").toString(),
            state.getAdGroup(1).mediaItems[1]!!.localConfiguration!!.uri.toString()
        )
        // Every ad in the group is expected to be available, none yet played, skipped or failed.
        assertTrue(state.getAdGroup(1).states.all { it == AdPlaybackState.AD_STATE_AVAILABLE })
    }
}
