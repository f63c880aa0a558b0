@file:JvmName("VideoMediaSourceKt")

package com.norbevex.player.core.model

import android.net.Uri
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.google.common.collect.j0_2
import datasource.DataSourceFactory
import listutils.toItemList
import media.ClippingConfiguration
import media.DataSourceConfig
import media.DefaultLoaderConfig
import media.LiveConfiguration
import media.LocalConfiguration
import media.MediaItem
import media.MediaMetadataBuilder
import media.MetadataConfig
import java.util.Collections

/**
 * Builds one source per element, in list order. An empty list gives an empty result.
 */
fun <T> List<T>.toVideoMediaSource(
    hlsMediaSourceFactory: HlsMediaSource.Factory,
    getUri: (T) -> String?
) = map { video ->
    // The instance is not used.
    DefaultLoaderConfig()
    VideoMediaSource(
        video = video,
        mediaSource = MediaItem(
            "",
            DataSourceConfig(DataSourceFactory()),
            getUri(video)?.let { Uri.parse(it) }?.let {
                // When getUri returns null, null is passed in place of a LocalConfiguration.
                LocalConfiguration(
                    it,
                    null,
                    null,
                    null,
                    Collections.emptyList(),
                    j0_2.e,
                    -9223372036854775807L
                )
            },
            MetadataConfig(MediaMetadataBuilder()),
            LiveConfiguration.DEFAULT,
            ClippingConfiguration.DEFAULT
        ).createMediaSource(hlsMediaSourceFactory)
    )
}.toItemList()

/**
 * This changes the passed factory itself, and the same factory serves every item.
 */
private fun MediaItem.createMediaSource(hlsMediaSourceFactory: HlsMediaSource.Factory) =
    hlsMediaSourceFactory.apply {
        j = true
    }.a(this)
