package com.norbevex.player.core.exo.ad

import android.content.Context
import com.norbevex.player.core.model.MediaFile
import kotlin.math.abs

/** Picks the ad's media file the player can play, the one whose width is nearest the screen's. */
internal object MediaFileSelector {
    private val playableTypes = listOf("video/mp4", "video/webm", "video/3gpp", "application/x-mpegurl", "application/vnd.apple.mpegurl")

    /**
     * Returns null when no file has a playable type. A null type counts as playable.
     */
    fun select(ad: VastAd, context: Context): MediaFile? {
        // A file without a width scores a distance of zero. Among equal distances, the first file
        // in the list wins.
        val screenWidth = context.resources.displayMetrics.widthPixels
        return ad.mediaFiles
            .filter { it.type == null || it.type.lowercase() in playableTypes }
            .minByOrNull { abs((it.width ?: screenWidth) - screenWidth) }
    }
}
