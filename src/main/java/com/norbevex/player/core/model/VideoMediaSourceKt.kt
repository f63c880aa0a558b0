@file:JvmName("VideoMediaSourceKt")

package com.norbevex.player.core.model

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import listutils.toItemList

/**
 * Builds one source per element, in list order. An empty list gives an empty result. An element
 * without a URI gets an empty one, so its source fails when played and not while mapping.
 */
fun <T> List<T>.toVideoMediaSource(
    hlsMediaSourceFactory: HlsMediaSource.Factory,
    getUri: (T) -> String?
) = map { video ->
    VideoMediaSource(
        video = video,
        mediaSource = MediaItem.Builder().setUri(
            getUri(video)?.let { Uri.parse(it) } ?: Uri.EMPTY
        ).build().createMediaSource(hlsMediaSourceFactory)
    )
}.toItemList()

/**
 * This changes the passed factory itself, and the same factory serves every item.
 */
private fun MediaItem.createMediaSource(hlsMediaSourceFactory: HlsMediaSource.Factory) =
    hlsMediaSourceFactory.apply {
        setAllowChunklessPreparation(true)
    }.createMediaSource(this)
