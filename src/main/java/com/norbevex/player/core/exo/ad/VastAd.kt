package com.norbevex.player.core.exo.ad

import com.norbevex.player.core.model.AdInfo

/**
 * A VAST ad with its timing, info, click-through, media files and tracking URLs.
 */
data class VastAd(
    var offset: Long,
    var durationMs: Long,
    var info: AdInfo?,
    var adTagUri: String?,
    var skipOffsetMs: Long?,
    var clickThrough: String? = null,
    var mediaFiles: ArrayList<VastMediaFile> = ArrayList(),
    var errorUrls: ArrayList<String> = ArrayList(),
    var impressions: ArrayList<ApiManager> = ArrayList(),
    var tracking: LinkedHashMap<String, List<ApiManager>> = LinkedHashMap(),
)
