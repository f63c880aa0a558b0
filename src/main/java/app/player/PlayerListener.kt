/*
 * Turns player callbacks into app events for two listeners. Playback states, errors, audio session
 * ids and rebuilt track lists go to playerStateListener, while play-when-ready flags and video
 * sizes go to playStateListener. On each track change the whole list is rebuilt from the track
 * selector's mapped track info, walking renderer, then track group, then track. Each supported
 * track becomes an audio, resolution or subtitle item that carries its own ready-made selection
 * parameters. Errors with code 1002 never reach a listener; instead the player is seeked and
 * prepared again.
 */
package app.player

import androidx.media3.exoplayer.D_2
import androidx.media3.exoplayer.f_2
import com.norbevex.player.core.model.TrackItem
import com.google.android.gms.common.internal.z_2
import E2.o_2
import F1.t_2
import H7.r_2
import H7.w_2
import I8.p_2
import l1.F_2
import l1.I
import l1.K_2
import l1.N_2
import l1.O_2
import l1.P_2
import l1.Q_2
import l1.S_2
import l1.T_2
import l1.U_2
import l1.Z_2
import l1.f0
import l1.h0_2
import l1.l0_2
import n1.c_2
import s1.b_2
import v3.AudioSessionEvent
import v3.Buffering
import v3.Ended
import v3.Idle
import v3.PlayStateListener
import v3.PlayWhenReadyEvent
import v3.PlaybackStateEvent
import v3.PlayerErrorEvent
import v3.PlayerEventListener
import v3.Ready
import v3.TracksChanged
import v3.VideoSizeEvent

/**
 * The player is used for error recovery and for reading state into events, and the track selector
 * is read again on every track change.
 */
class PlayerListener(
    val player: D_2,
    val trackSelector: t_2,
    val playStateListener: PlayStateListener,
    val playerStateListener: PlayerEventListener
) : S_2, b_2 {

    /**
     * Empty overrides like this one drop their callback; only F, H, I, K, a and o act.
     */
    override fun A(value: Int, flag: Boolean) {
    }

    override fun B(item: f_2?) {
    }

    override fun C(item: F_2?, value: Int) {
    }

    override fun D(item: P_2?) {
    }

    override fun E(error: N_2?) {
    }

    /**
     * Builds the lists from the selector's current state and sends exactly one TracksChanged event
     * per call, whichever branch runs.
     */
    override fun F(tracks: h0_2) {
        val selector = trackSelector
        val context = selector.e
        val trackData: TrackData
        // With no context no items are built, because video titles and the auto entry need context
        // strings; all three lists are then w_2.a.
        if (context == null) {
            trackData = TrackData(w_2.a, w_2.a, w_2.a)
        } else {
            // Every item's selection parameters start from this one snapshot, so an item built now
            // keeps these settings even if the selector changes later.
            val parameters = selector.e()
            val resolutions = ArrayList<TrackItem.Resolution>()
            val audios = ArrayList<TrackItem.Audio>()
            val subtitles = ArrayList<TrackItem.Subtitle>()
            val mappedTrackInfo = selector.c
            // With no mapped track info the renderer loop runs zero times and all three lists stay
            // empty.
            val rendererCount = mappedTrackInfo?.a ?: 0
            for (rendererIndex in 0 until rendererCount) {
                val rendererGroups = mappedTrackInfo?.c?.get(rendererIndex)
                val rendererType = mappedTrackInfo?.b?.get(rendererIndex)
                // Only renderers of type 1, 2 or 3 with a nonzero group count are scanned; the
                // when below turns these into audio, resolution and subtitle items.
                if ((rendererGroups == null || rendererGroups.a != 0)
                    && (rendererType == 2 || rendererType == 1 || rendererType == 3)
                    && mappedTrackInfo != null
                ) {
                    val trackGroups = mappedTrackInfo.c[rendererIndex]
                    for (groupIndex in 0 until trackGroups.a) {
                        val trackGroup = trackGroups.a(groupIndex)
                        val formats = trackGroup.d
                        for (trackIndex in 0 until trackGroup.a) {
                            // Only tracks whose support flag equals 4 are offered
                            if ((mappedTrackInfo.e[rendererIndex][groupIndex][trackIndex] and 7) != 4) {
                                continue
                            }
                            when (rendererType) {
                                1 -> {
                                    val format = formats[trackIndex]
                                    val language = format.d
                                    // Audio tracks with a null language are dropped, and the
                                    // item's second field falls back to the language when format.b
                                    // is null.
                                    if (language != null) {
                                        audios.add(
                                            TrackItem.Audio(
                                                language,
                                                format.b ?: language,
                                                TrackItems.createTrackItem(parameters, 1, trackGroup, trackIndex),
                                                1,
                                                trackGroup,
                                                trackIndex,
                                                false
                                            )
                                        )
                                    }
                                }

                                2 -> {
                                    val format = formats[trackIndex]
                                    val width = format.u
                                    val height = format.v
                                    // For a 1920 by 1080 track this gives "1920 x 1080".
                                    val dimensions = "$width x $height"
                                    var title = "${height}p"
                                    // Quality is non-empty only for heights 720 and 1080; the
                                    // title is reformatted through the string resource only when
                                    // p_2.l0(quality) is false.
                                    val quality = when (height) {
                                        720 -> "HD"
                                        1080 -> "FHD"
                                        else -> ""
                                    }
                                    if (!p_2.l0(quality)) {
                                        title = context.getString(2131886498, title, quality)
                                    }
                                    // The label uses the short name when there is one, so 1080
                                    // gives "FHD" and 480 gives "480p".
                                    val label = when (height) {
                                        720 -> "HD"
                                        1080 -> "FHD"
                                        else -> "${height}p"
                                    }
                                    // Each resolution item carries parameters that pin video to
                                    // this single track.
                                    val selectionParameters =
                                        TrackItems.createTrackItem(parameters, 2, trackGroup, trackIndex)
                                    resolutions.add(
                                        TrackItem.Resolution(
                                            title,
                                            label,
                                            selectionParameters,
                                            2,
                                            trackGroup,
                                            trackIndex,
                                            false,
                                            height,
                                            dimensions
                                        )
                                    )
                                }

                                3 -> {
                                    val format = formats[trackIndex]
                                    val language = format.d
                                    // Subtitles follow the audio rules: null language drops the
                                    // track, and format.b falls back to the language.
                                    if (language != null) {
                                        subtitles.add(
                                            TrackItem.Subtitle(
                                                language,
                                                format.b ?: language,
                                                TrackItems.createTrackItem(parameters, 3, trackGroup, trackIndex),
                                                3,
                                                trackGroup,
                                                trackIndex,
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The auto item is added only when the result is non-empty, so content with no usable
            // video tracks gets no auto entry.
            var sortedResolutions = r_2.b1(o_2(12), resolutions)
            if (!sortedResolutions.isEmpty()) {
                // The auto item's parameters only clear type 2 overrides and pin no track; its
                // height is Int.MAX_VALUE.
                val autoResolution = a.a_2.J(TrackItems.createAutoResolutionTrack(context, parameters))
                sortedResolutions = r_2.P0(sortedResolutions, autoResolution)
            }
            trackData = TrackData(sortedResolutions, audios, subtitles)
        }
        val tracksChanged = TracksChanged(trackData)
        playerStateListener.onEvent(tracksChanged)
    }

    override fun G(first: Int, second: Int) {
    }

    override fun H(error: N_2) {
        // Code 1002 is handled here by seeking and re-preparing, with no event sent; every other
        // error goes to playerStateListener.
        if (error.errorCode == 1002) {
            // Restart from the default position and prepare again
            player.J0(-9223372036854775807L, false, player.Z0())
            player.q1()
        } else {
            // The event also carries player.b1(), read at the moment the error arrives.
            val errorEvent = PlayerErrorEvent(error, player.b1())
            playerStateListener.onEvent(errorEvent)
        }
    }

    /**
     * Only the session id is passed on; the event time is ignored.
     */
    override fun I(eventTime: s1.a_2?, audioSessionId: Int) {
        val audioSessionEvent = AudioSessionEvent(audioSessionId)
        playerStateListener.onEvent(audioSessionEvent)
    }

    override fun J(item: B1.D_2?) {
    }

    /**
     * This flag goes to playStateListener, unlike playback states, which go to
     * playerStateListener.
     */
    override fun K(playWhenReady: Boolean) {
        val playWhenReadyEvent = PlayWhenReadyEvent(playWhenReady)
        playStateListener.onEvent(playWhenReadyEvent)
    }

    override fun a(videoSize: l0_2) {
        // Sizes whose first value is 0 or negative are dropped, so a 0 by 0 report sends nothing.
        if (videoSize.a <= 0) {
            return
        }

        val videoSizeChanged = VideoSizeEvent(videoSize.a, videoSize.b)
        playStateListener.onEvent(videoSizeChanged)
    }

    override fun b(value: Int) {
    }

    override fun c(item: f0?) {
    }

    override fun d(first: U_2?, second: z_2?) {
    }

    override fun e(value: Int) {
    }

    override fun f(source: D_2?, item: Q_2?) {
    }

    override fun g(flag: Boolean) {
    }

    override fun h(item: K_2?) {
    }

    override fun i(item: c_2?) {
    }

    override fun j(error: N_2?) {
    }

    override fun k(value: Int, flag: Boolean) {
    }

    override fun l(value: Float) {
    }

    override fun m(value: Int) {
    }

    override fun n(item: I?) {
    }

    override fun o(playbackState: Int) {
        // State 2 maps to Buffering, 3 to Ready, 4 to Ended, and every other value, including 1,
        // falls to Idle.
        val stateEvent: PlaybackStateEvent = when (playbackState) {
            2 -> {
                Buffering
            }

            3 -> {
                // Ready carries player.h1(), read at the moment the state changes.
                Ready(player.h1())
            }

            4 -> {
                Ended
            }

            else -> {
                Idle
            }
        }
        playerStateListener.onEvent(stateEvent)
    }

    override fun p(value: Int, first: T_2?, second: T_2?) {
    }

    override fun q(flag: Boolean) {
    }

    override fun r(eventTime: s1.a_2?, item: B1.D_2?) {
    }

    /**
     * Unlike a, which takes the same size type, this callback sends nothing.
     */
    override fun s(videoSize: l0_2?) {
    }

    override fun t(value: Int, time: Long, eventTime: s1.a_2?) {
    }

    override fun u(item: O_2?) {
    }

    override fun v(value: Int) {
    }

    override fun w(timeline: Z_2?, value: Int) {
    }

    override fun x() {
    }

    override fun y(flag: Boolean) {
    }

    override fun z(items: List<*>?) {
    }
}
