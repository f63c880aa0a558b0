package com.norbevex.player.core.exo.ad

import com.norbevex.player.core.model.AdInfo
import com.norbevex.player.core.model.MediaFile

/**
 * A VAST ad with its timing, info, click-through, media files and tracking URLs.
 */
data class VastAd(
    var offsetMs: Long,
    var durationMs: Long,
    var info: AdInfo?,
    var adTagUri: String?,
    var skipOffsetMs: Long?,
    var clickThrough: String? = null,
    var mediaFiles: MutableList<MediaFile> = ArrayList(),
    var errorUrls: MutableList<String> = ArrayList(),
    var impressions: MutableList<String> = ArrayList(),
    var tracking: MutableMap<String, MutableList<ApiManager>> = LinkedHashMap(),
)
