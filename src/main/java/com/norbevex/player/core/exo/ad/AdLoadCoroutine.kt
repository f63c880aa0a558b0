/*
 * Fetches a VAST ad tag, parses it into ad breaks stored on the loader and sends impression pings.
 * Then, on the main thread, it either builds the ad timeline or handles an empty response. Any
 * exception thrown by the fetch, parse, tracking or either handler is reported on the main thread,
 * and error tracking is sent after that.
 */
package com.norbevex.player.core.exo.ad

import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdLoadCoroutine(
    private val loader: VastAdsLoader,
    private val adTagUrl: String,
    private val adsId: Any,
    private val eventListener: AdsLoader.EventListener,
    private val adViewProvider: AdViewProvider,
) {
    suspend fun load() {
        try {
            val response = loader.fetchAdTag(adTagUrl)
            // The parsed breaks are stored on the loader before the empty check, and the check
            // reads them back from there.
            loader.adBreaks = VastAdsLoader.parseVast(response)

            if (loader.adBreaks.isNotEmpty()) {
                // Only ads that have at least one media file count as impressions
                val allAds = loader.adBreaks
                    .flatMap { it.ads }
                    .filter { it.mediaFiles.isNotEmpty() }

                // One request is sent per impression URL of each ad that has media, before LOADED
                // is posted. For example, two such ads with one URL each send two requests.
                allAds.forEach { ad ->
                    ad.impressions.forEach { url -> loader.tracker.sendTrackingRequest("impression", url) }
                }

                // The event is posted rather than awaited, so the coroutine goes on without
                // waiting for the handler to run it.
                loader.mainHandler.post {
                    loader.onAdEvent(AdEvent.AdEventType.LOADED, null)
                }

                withContext(Dispatchers.Main) {
                    AdTimelineBuilder(loader, adsId, eventListener, adViewProvider).run()
                }
            } else {
                withContext(Dispatchers.Main) {
                    EmptyVastHandler(adsId, loader, eventListener).run()
                }
            }
        } catch (e: Exception) {
            // Report the failure on the main thread, then fire the error tracking
            withContext(Dispatchers.Main) {
                AdErrorReporter(adsId, loader, eventListener, e).run()
            }
            // This runs only after the reporter returns, back on the coroutine's original context.
            loader.sendErrorTracking()
        }
    }
}
