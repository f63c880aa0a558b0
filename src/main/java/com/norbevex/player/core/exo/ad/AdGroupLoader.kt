/*
 * Resolves, one after another, each ad in a group that has no media files but has an ad tag URI.
 */
package com.norbevex.player.core.exo.ad

internal class AdGroupLoader(
    private val ads: MutableList<VastAd>,
    private val loader: VastAdsLoader,
    private val adGroupIndex: Int,
) {
    suspend fun load() {
        for ((index, ad) in ads.withIndex()) {
            if (ad.mediaFiles.isEmpty() && !ad.adTagUri.isNullOrEmpty())
                try {
                    loader.resolveAd(adGroupIndex, index, ad)
                } catch (_: Exception) {
                }
        }
    }
}
