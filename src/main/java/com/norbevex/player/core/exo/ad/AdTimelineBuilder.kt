/*
 * Builds the Media3 ad playback state from the loader's ad breaks. Each break becomes one ad group
 * with its ad count, durations and any selectable media. The result is stored on the loader and
 * given to the listener.
 */
package com.norbevex.player.core.exo.ad

import android.net.Uri
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ads.AdsLoader

@OptIn(UnstableApi::class)
class AdTimelineBuilder(
    private val loader: VastAdsLoader,
    private val adsId: Any,
    private val eventListener: AdsLoader.EventListener,
    private val adViewProvider: AdViewProvider,
) {
    fun run() {
        loader.adPlaybackState = when {
            // No breaks means no ads at all.
            loader.adBreaks.isEmpty() -> AdPlaybackState.NONE
            else -> {
                // The sorted order sets each group index, so break order and group indices match.
                val sortedBreaks = loader.adBreaks.sortedWith(AdBreakComparator())
                // An offset of -1 marks a break at the end of the source; other offsets go from ms
                // to µs, e.g. 30000 ms becomes 30000000 µs.
                val timesUs = sortedBreaks.map { if (it.offsetMs == -1L) C.TIME_END_OF_SOURCE else 1000 * it.offsetMs }
                var adPlaybackState = AdPlaybackState(adsId, *timesUs.toLongArray())
                sortedBreaks.forEachIndexed { groupIndex, adBreak ->
                    val ads = adBreak.ads
                    val mediaCount = ads.size
                    // Durations are also converted to µs, one per ad, in the ad list's order.
                    val adDurationsUs = ads.map { it.durationMs * 1000 }.toLongArray()
                    adPlaybackState = adPlaybackState.withAdCount(groupIndex, mediaCount)
                    adPlaybackState = adPlaybackState.withAdDurationsUs(groupIndex, *adDurationsUs)
                    ads.forEachIndexed { mediaIndex, ad ->
                        val media = MediaFileSelector.select(ad, loader.context)
                        // An ad with no selectable media is added without a media item.
                        if (media != null)
                            adPlaybackState = adPlaybackState.withAvailableAdMediaItem(
                                groupIndex, mediaIndex, MediaItem.fromUri(Uri.parse(media.url))
                            )
                    }
                }
                adPlaybackState
            }
        }.also {
            loader.adPlaybackState = it
            eventListener.onAdPlaybackState(it)
        }
        adViewProvider.adViewGroup
    }
}
