/*
 * Listens to an ExoPlayer and turns its callbacks into app events for two listeners: track lists,
 * errors and playback states go to playerStateListener, while play-when-ready and video size go to
 * playStateListener. The track menus are rebuilt in full on each tracks change, and each item is
 * built against the selector's current parameters. A behind-live-window error is handled here by
 * restarting at the default position instead of being forwarded.
 */
package app.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.norbevex.player.core.model.TrackItem
import v3.Buffering
import v3.Ended
import v3.Idle
import v3.PlayStateListener
import v3.PlayWhenReadyEvent
import v3.PlayerErrorEvent
import v3.PlayerEventListener
import v3.Ready
import v3.TracksChanged
import v3.VideoSizeEvent

/**
 * Translates player callbacks into app events (the listener of PlayerListener.kt, on media3's
 * public Player.Listener).
 */
class PlayerListener(
    val context: Context,
    val player: ExoPlayer,
    val trackSelector: DefaultTrackSelector,
    val playStateListener: PlayStateListener,
    val playerStateListener: PlayerEventListener
) : Player.Listener {

    /** Rebuilds the resolution, audio and subtitle menus on each tracks change. */
    override fun onTracksChanged(tracks: Tracks) {
        // The parameters are read once, so every item built in this pass is judged against the
        // same selection.
        val parameters = trackSelector.parameters
        // Fresh lists are built on every call, so tracks from earlier media never carry over.
        val resolutions = ArrayList<TrackItem.Resolution>()
        val audios = ArrayList<TrackItem.Audio>()
        val subtitles = ArrayList<TrackItem.Subtitle>()
        // Each group holds tracks of one type; the inner loop visits each track by its index in
        // the group.
        for (group in tracks.groups) {
            val trackGroup = group.mediaTrackGroup
            for (trackIndex in 0 until group.length) {
                // Only supported tracks are offered.
                if (!group.isTrackSupported(trackIndex)) continue
                // The format gives the language, label, width and height used below.
                val format = group.getTrackFormat(trackIndex)
                // Tracks of any type other than audio, video or text are ignored.
                when (group.type) {
                    // An audio track without a language is skipped; without a label, the language
                    // is used as the shown name.
                    C.TRACK_TYPE_AUDIO -> format.language?.let { language ->
                        audios.add(
                            TrackItem.Audio(
                                language, format.label ?: language,
                                TrackItems.createTrackItem(parameters, 1, trackGroup, trackIndex), 1, trackGroup, trackIndex, false
                            )
                        )
                    }
                    // Each supported video track becomes one resolution entry.
                    C.TRACK_TYPE_VIDEO -> {
                        val height = format.height
                        // For example, a height of 1080 gives "FHD" and 720 gives "HD", while 480
                        // gives "" and keeps the plain title "480p".
                        val quality = when (height) {
                            720 -> "HD"
                            1080 -> "FHD"
                            else -> ""
                        }
                        // When a quality exists, context.getString formats the "1080p" title and
                        // the quality together.
                        var title = "${height}p"
                        if (quality.isNotEmpty()) title = context.getString(2131886498, title, quality)
                        // The short name is the quality, or "480p" when there is none. The last
                        // field reads width by height, for example "1920 x 1080".
                        resolutions.add(
                            TrackItem.Resolution(
                                title, if (quality.isEmpty()) "${height}p" else quality,
                                TrackItems.createTrackItem(parameters, 2, trackGroup, trackIndex), 2, trackGroup, trackIndex,
                                false, height, "${format.width} x $height"
                            )
                        )
                    }
                    // Text tracks follow the audio rules: no language means no entry.
                    C.TRACK_TYPE_TEXT -> format.language?.let { language ->
                        subtitles.add(
                            TrackItem.Subtitle(
                                language, format.label ?: language,
                                TrackItems.createTrackItem(parameters, 3, trackGroup, trackIndex), 3, trackGroup, trackIndex, false
                            )
                        )
                    }
                }
            }
        }
        // Highest first; the auto option is added only when at least one real resolution exists.
        var sortedResolutions = resolutions.sortedByDescending { it.height }
        // The auto entry is appended after sorting, so it sits last. For example, heights 720 and
        // 1080 give 1080, 720, then auto.
        if (sortedResolutions.isNotEmpty()) {
            sortedResolutions = sortedResolutions + TrackItems.createAutoResolutionTrack(context, parameters)
        }
        // Audio and subtitle lists keep the order in which the tracks were found.
        playerStateListener.onEvent(TracksChanged(TrackData(sortedResolutions, audios, subtitles)))
    }

    /**
     * Any error other than behind-live-window is reported with the position at which it happened.
     */
    override fun onPlayerError(error: PlaybackException) {
        // Falling behind the live window restarts from the default position instead of reporting.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            // Seeking to the default position moves a live stream back inside its window.
            player.seekToDefaultPosition()
            // prepare is needed because after an error the player stays idle until prepared again.
            player.prepare()
        } else {
            // currentPosition is read when the error arrives, so listeners know where playback
            // stopped.
            playerStateListener.onEvent(PlayerErrorEvent(error, player.currentPosition))
        }
    }

    /**
     * The reason for the change is not forwarded.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Only the new flag reaches playStateListener.
        playStateListener.onEvent(PlayWhenReadyEvent(playWhenReady))
    }

    /**
     * Forwards sizes with a positive width to playStateListener.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Sizes without a positive width are not forwarded.
        if (videoSize.width <= 0) return
        // Width and height are passed as the player reports them.
        playStateListener.onEvent(VideoSizeEvent(videoSize.width, videoSize.height))
    }

    /**
     * Each state change becomes exactly one event for playerStateListener.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        playerStateListener.onEvent(
            when (playbackState) {
                // Buffering is sent as a single shared object.
                Player.STATE_BUFFERING -> Buffering
                // Ready carries whether an ad is playing at that moment.
                Player.STATE_READY -> Ready(player.isPlayingAd)
                // STATE_IDLE and any other value fall through to Idle.
                Player.STATE_ENDED -> Ended
                else -> Idle
            }
        )
    }
}
