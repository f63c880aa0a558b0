/*
 * Prepares one ad for playback. It resolves missing media, starts tracking for the loader's
 * current ad, and schedules the skippable-state event. A failure in either stage is reported on
 * the main dispatcher.
 */
package com.norbevex.player.core.exo.ad

import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdPrepareRunner(
    private val ad: VastAd,
    private val loader: VastAdsLoader,
    private val adGroupIndex: Int,
    private val adMediaIndex: Int,
) {
    suspend fun run() {
        try {
            if (ad.mediaFiles.isEmpty())
                loader.resolveAd(adGroupIndex, adMediaIndex, ad)
        } catch (exception: Exception) {
            reportError(exception)
            // After a resolution failure, tracking never starts.
            return
        }
        try {
            loader.currentAd?.run {
                loader.tracker.startAd(this)
                // skipOffsetMs is the delay: 5000 fires the event 5 s later, and currentAd is read
                // again at that moment.
                loader.currentAd?.skipOffsetMs?.let {
                    loader.mainHandler.postDelayed({ loader.onAdEvent(AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED, loader.currentAd?.info) }, it)
                }
            }
        } catch (exception: Exception) {
            reportError(exception)
        }
    }

    /**
     * Switches to Dispatchers.Main before reporting through PlayerErrorReporter.
     */
    private suspend fun reportError(exception: Exception) = withContext(Dispatchers.Main) {
        PlayerErrorReporter(loader, exception).report()
    }
}
