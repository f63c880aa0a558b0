package com.norbevex.player.core.exo.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import util.toRequest

/**
 * Fires the VAST tracking URLs of the current ad and posts its progress
 * runnables on the main thread.
 */
class AdController(
    private val context: Context,
    private val httpClient: OkHttpClient,
) {
    /**
     * This scope is never cancelled here, so requests already launched can outlive the ad.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val userAgent = AdUserAgentProvider.buildUserAgent(context)

    /** Event names already fired for the current ad — each VAST event fires at most once per ad. */
    private val firedEvents = mutableSetOf<String>()

    /** Receives each fired VAST event together with the current ad's info. */
    var eventListener: AdEventForwarder? = null

    /** The ad currently playing, set by [startAd]. */
    var currentAd: VastAd? = null

    /** The player the ads play in. */
    var player: Player? = null

    internal val handler = Handler(Looper.getMainLooper())
    private val elapsedPollRunnable = AdTimerRunnable(this, 0)
    private val remainingPollRunnable = AdTimerRunnable(this, 1)

    /**
     * Starts tracking [ad]: clears the fired events, posts both runnables and
     * fires [AdEvent.AdEventType.STARTED].
     */
    fun startAd(ad: VastAd) {
        // Clears before the new ad starts so that events fired for the previous ad do not block
        // the same events on this one.
        firedEvents.clear()
        currentAd = ad
        handler.post(elapsedPollRunnable)
        handler.post(remainingPollRunnable)
        fireEvent("start", AdEvent.AdEventType.STARTED, currentAd?.tracking?.get("start"))
    }

    fun onPlaybackEvent(event: PlaybackEvent) {
        val result = when (event) {
            PlaybackEvent.ENDED -> "complete" to AdEvent.AdEventType.COMPLETED
            PlaybackEvent.SKIPPED -> "skip" to AdEvent.AdEventType.SKIPPED
            PlaybackEvent.UNKNOWN -> null
        }

        if (result != null) {
            // Shadows the event parameter with the tracking key string.
            val (event, adEvent) = result
            fireEvent(event, adEvent, currentAd?.tracking?.get(event))
        }

        // Runs for every playback event, including UNKNOWN, so both runnables stop whenever this
        // is called.
        handler.removeCallbacks(elapsedPollRunnable)
        handler.removeCallbacks(remainingPollRunnable)
    }

    // Fires the tracking URLs of an event once per ad and notifies [eventListener].
    fun fireEvent(key: String, event: AdEvent.AdEventType, apiManagerList: List<ApiManager>?) {
        // Returns early without notifying the listener when the ad has no URLs for this key, or
        // when the key already fired for this ad.
        if (apiManagerList == null || !firedEvents.add(key)) return
        eventListener?.invoke(event, currentAd?.info)
        apiManagerList.forEach { sendTrackingRequest(key, it.url) }
    }

    // Sends the tracking request in the background and ignores any failure.
    fun sendTrackingRequest(event: String, url: String) {
        val request = toRequest(context, url, userAgent)
        // Runs on a SupervisorJob scope, so one failed request does not cancel the other tracking
        // requests.
        scope.launch(Dispatchers.IO) {
            try {
                // Closes the response so its connection is released, and the body is never read.
                httpClient.newCall(request).execute().close()
            } catch (e: Exception) {
            }
        }
    }
}
