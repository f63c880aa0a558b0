/*
 * Pairs a value of any type with the HlsMediaSource built for it.
 */
package com.norbevex.player.core.model

import androidx.media3.exoplayer.hls.HlsMediaSource

class VideoMediaSource<T>(
    val video: T,
    val mediaSource: HlsMediaSource,
)
