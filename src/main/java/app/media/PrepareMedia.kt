package app.media

import android.net.Uri
import android.util.Base64
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.player.PlaybackRequest
import app.player.PlayerWrapper
import okhttp3.OkHttpClient
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.Charset

/**
 * Builds the media item of [request] (HLS, with its ad tag or inline VAST and its subtitles),
 * prepares it through the OkHttp data source and the wrapper's ads loader, and plays when ready
 * from the request's start position (PlayerUtils.kt's prepareMedia, on media3's public API).
 */
fun PlayerWrapper.prepareMedia(request: PlaybackRequest) {
    val metadata = MediaMetadata.Builder()
    // A blank title or cover URL leaves that metadata field unset.
    if (request.title.isNotBlank()) metadata.setTitle(request.title)
    if (request.thumbnailUrl.isNotBlank()) metadata.setArtworkUri(Uri.parse(request.thumbnailUrl))
    // The MIME type is fixed to HLS, so the HLS source is chosen whatever the URI looks like.
    val item = MediaItem.Builder()
        .setUri(request.uri)
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .setMediaMetadata(metadata.build())
    // An empty ad tag configures no ads.
    val adTag = request.ads
    if (adTag.isNotEmpty()) {
        // An absolute URL is used as is; any other text is passed inline as XML.
        val isAbsoluteUrl = try {
            // Both a scheme and a host are required. Raw XML or a relative path fails to parse or
            // lacks one, and so goes inline.
            val parsed = URI(adTag)
            parsed.scheme != null && parsed.host != null
        } catch (e: URISyntaxException) {
            false
        }
        val adUri = if (isAbsoluteUrl) {
            Uri.parse(adTag)
        } else {
            // NO_WRAP keeps line breaks out of the Base64 text, since the data URI must be a
            // single line.
            Uri.parse(
                "data:text/xml;base64," +
                    Base64.encodeToString(adTag.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
            )
        }
        item.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adUri).build())
    }
    if (request.subtitles.isNotEmpty()) {
        item.setSubtitleConfigurations(
            request.subtitles.map { subtitle ->
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.vttLink))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage(subtitle.language)
                    // Only subtitles marked as selected get the default flag.
                    .setSelectionFlags(if (subtitle.isSelected) 1 else 0)
                    .build()
            }
        )
    }
    // The ads loader is supplied through a provider, and the player view serves as the ad view
    // provider.
    val mediaSource = DefaultMediaSourceFactory(OkHttpDataSource.Factory(OkHttpClient()))
        .setLocalAdInsertionComponents({ adsLoader }, viewHolder.playerView)
        .createMediaSource(item.build())
    // Passing true resets the position, so any earlier position is dropped before the optional
    // seek below.
    player.setMediaSource(mediaSource, true)
    player.prepare()
    player.playWhenReady = request.playWhenReady
    // A start position of zero or less keeps the player's default position.
    if (request.initialPosition > 0L) player.seekTo(request.initialPosition)
}
