package app.player

import com.norbevex.player.core.model.PlayerSubtitle

/** The player the screens hold: created by PlayerFactory, released when the screen leaves. */
interface Player2 {
    fun release()
}

/** What PlayerWrapper.setSource plays: the media link, ad tag, title, subtitles and start position. */
typealias PlaybackRequest = Uri

/** A subtitle track offered with the media. */
typealias Subtitle = PlayerSubtitle

/** The view the player draws into. */
class PlayerViewHolder(val playerView: androidx.media3.ui.PlayerView)

/** Surface the player view renders on: video, or the audio-only layout. */
enum class SurfaceType { VIDEO_PLAYER, AUDIO_PLAYER }

/** How the video fits the player view. */
enum class ResizeMode {
    FIT, FILL, ZOOM;

    /**
     * Maps to media3's AspectRatioFrameLayout constants for the player view. A new value needs a
     * branch here, since the when must be exhaustive.
     */
    fun toResizeMode(): Int = when (this) {
        FIT -> androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
        FILL -> androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
        ZOOM -> androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }
}
