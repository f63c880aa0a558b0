package v3

import androidx.media3.common.PlaybackException
import app.player.TrackData

/** Receives the play-state events of [app.player.PlayerListener]: play-when-ready and video size. */
fun interface PlayStateListener {
    /**
     * Same signature as PlayerEventListener but a distinct type, so a listener of one kind cannot
     * be passed where the other is expected.
     */
    fun onEvent(event: PlayerEvent)
}

/** Receives the player-state events of [app.player.PlayerListener]: playback state, tracks, errors. */
fun interface PlayerEventListener {
    /**
     * Kept apart from PlayStateListener in the same way, though both receive any PlayerEvent.
     */
    fun onEvent(event: PlayerEvent)
}

/** An event the player reports to the app. */
sealed class PlayerEvent

/** The player's playback state (media3's STATE_BUFFERING, STATE_READY, STATE_ENDED, STATE_IDLE). */
sealed class PlaybackStateEvent : PlayerEvent()

/**
 * A data object, so it equals only itself and prints as its plain name.
 */
data object Buffering : PlaybackStateEvent()

/** Ready to play; [isPlayingAd] tells whether an ad or the content is ready. */
data class Ready(val isPlayingAd: Boolean) : PlaybackStateEvent()

data object Ended : PlaybackStateEvent()

data object Idle : PlaybackStateEvent()

/**
 * Whether playback should go on once ready, not whether it is playing right now.
 */
data class PlayWhenReadyEvent(val playWhenReady: Boolean) : PlayerEvent()

data class VideoSizeEvent(val width: Int, val height: Int) : PlayerEvent()

data class AudioSessionEvent(val audioSessionId: Int) : PlayerEvent()

/** A playback failure and the position it happened at. */
data class PlayerErrorEvent(val error: PlaybackException, val position: Long) : PlayerEvent()

data class TracksChanged(val trackData: TrackData) : PlayerEvent()
