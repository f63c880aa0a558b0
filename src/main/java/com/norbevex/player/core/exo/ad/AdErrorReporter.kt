/*
 * Replaces the loader's ad playback state with one that has no ad groups. It then tells the
 * listener and passes the exception to the loader's error handler.
 */
package com.norbevex.player.core.exo.ad

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ads.AdsLoader

@OptIn(UnstableApi::class)
class AdErrorReporter(
    private val adsId: Any,
    private val loader: VastAdsLoader,
    private val eventListener: AdsLoader.EventListener,
    private val exception: Exception,
) {
    fun run() {
        val adPlaybackState = AdPlaybackState(adsId)
        loader.adPlaybackState = adPlaybackState
        // The new state is published before the error handler runs.
        eventListener.onAdPlaybackState(adPlaybackState)
        loader.errorHandler(exception)
    }
}
