/*
 * Copies a freshly resolved VastAd onto an existing one in place. If a media file can then be
 * selected, it marks that media as available in the loader's ad playback state and notifies the
 * listener.
 */
package com.norbevex.player.core.exo.ad

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
internal class AdDataMerger(
    private val ad: VastAd,
    private val newAd: VastAd,
    private val loader: VastAdsLoader,
    private val adGroupIndex: Int,
    private val adMediaIndex: Int,
) {
    fun merge() {
        // The existing tracking map is cleared and refilled rather than replaced, so anything
        // holding this map sees the new events.
        val tracking = ad.tracking
        ad.info = newAd.info
        ad.durationMs = newAd.durationMs
        ad.clickThrough = newAd.clickThrough
        ad.skipOffsetMs = newAd.skipOffsetMs
        ad.errorUrls = newAd.errorUrls.toMutableList()
        ad.impressions = newAd.impressions.toMutableList()
        // An empty media list from newAd keeps the old media files.
        if (newAd.mediaFiles.isNotEmpty())
            ad.mediaFiles = newAd.mediaFiles
        tracking.clear()
        for ((key, value) in newAd.tracking) {
            tracking.getOrPut(key) { ArrayList() }.addAll(value)
        }
        // When no media file is selected, the playback state stays unchanged and no event fires.
        val media = MediaFileSelector.select(ad, loader.context) ?: return
        // A null adPlaybackState stays null and skips the listener.
        loader.adPlaybackState = loader.adPlaybackState?.withAvailableAdMediaItem(
            adGroupIndex, adMediaIndex, MediaItem.fromUri(Uri.parse(media.url))
        )?.also { loader.eventListener?.onAdPlaybackState(it) }
    }
}
