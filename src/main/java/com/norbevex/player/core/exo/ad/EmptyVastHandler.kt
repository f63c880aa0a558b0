/*
 * Handles a VAST response with no ad. It stores and announces an ad playback state with no ad
 * groups, then passes an IllegalStateException to the loader's error handler.
 */
package com.norbevex.player.core.exo.ad

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ads.AdsLoader

@OptIn(UnstableApi::class)
class EmptyVastHandler(
    private val adsId: Any,
    private val loader: VastAdsLoader,
    private val eventListener: AdsLoader.EventListener,
) {
    fun run() {
        val adPlaybackState = AdPlaybackState(adsId)
        loader.adPlaybackState = adPlaybackState
        eventListener.onAdPlaybackState(adPlaybackState)
        loader.errorHandler(IllegalStateException("vastXml contains no Ad"))
    }
}
