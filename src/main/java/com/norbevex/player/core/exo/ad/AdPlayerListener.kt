/*
 * Turns player callbacks into calls on the owning VastAdsLoader: ad starts and completions come
 * from ready states and position discontinuities, and the owner's poll runnable stays posted on
 * its main handler only while playback is ready and set to play. Only onPlaybackStateChanged,
 * onEvents and onPositionDiscontinuity act; every other override is empty. The duplicate check
 * depends on the owner keeping adGroupIndex and adIndex in step with the ad it last started.
 */
package com.norbevex.player.core.exo.ad

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import runnable.PollRunnable

internal class AdPlayerListener(
    private val owner: VastAdsLoader
) : Player.Listener {
    private val pendingEvents = mutableSetOf<Any>()
    val intervalMs = 500L
    /**
     * Built once per listener, so the post and removeCallbacks calls in onEvents always refer to
     * the same runnable instance, which removeCallbacks needs in order to match it.
     */
    val pollRunnable = PollRunnable(owner, this)

    override fun onCues(list: List<Cue>) {}
    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onDeviceInfoChanged(volume: DeviceInfo) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onIsPlayingChanged(flag: Boolean) {}
    override fun onRepeatModeChanged(value: Int) {

    }

    override fun onPlaybackStateChanged(state: Int) {
        // With no player on the owner, nothing is started and the tracker is not notified.
        val player = owner.player ?: return
        // 3 is the ready state
        if (state == 3) {
            if (player.isPlayingAd) {
                val adGroupIndex = player.currentAdGroupIndex
                val adIndex = player.currentAdIndexInAdGroup
                // Starts only when the playing position differs from the one the owner recorded,
                // so a repeated ready state inside the same ad, such as after buffering, does not
                // restart it; for example, owner at (0,0) and player at (0,1) calls startAd(0,1).
                if (owner.adGroupIndex != adGroupIndex || owner.adIndex != adIndex) {
                    owner.startAd(adGroupIndex, adIndex)
                }
            }
        }

        // Applies to every state change, not just ready: whenever content rather than an ad is
        // playing, the tracker receives UNKNOWN, once per state change.
        if (!player.isPlayingAd)
            owner.tracker.onPlaybackEvent(PlaybackEvent.UNKNOWN)
    }

    override fun onIsLoadingChanged(flag: Boolean) {}

    override fun onVideoSizeChanged(metadata: VideoSize) {}

    override fun onMetadata(tracks: Metadata) {}

    override fun onEvents(player: Player, events: Player.Events) {
        val handler = owner.mainHandler
        // Keeps the poll runnable posted only while the player is ready to play.
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            val state = player.playbackState
            // Any state other than ready, or ready while paused, removes the runnable and returns
            // early.
            if (state != 3 || player.playWhenReady != true) {
                handler.removeCallbacks(pollRunnable)
                return
            }

            // Posted with no delay each time playback becomes ready while set to play.
            handler.post(pollRunnable)
        }
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {}
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val newAdGroupIndex = newPosition.adGroupIndex
        val newAdIndex = newPosition.adIndexInAdGroup
        val oldIndex = oldPosition.adGroupIndex
        // -1 marks a position outside any ad group
        val oldInAd = oldIndex != -1
        val newInAd = newAdGroupIndex != -1
        // Content to ad starts the new ad, ad to content completes the current one, and a move
        // between ads completes and then starts only when the ad index changes; for example, old
        // (0,0) and new (0,1) calls onAdCompleted and then startAd(0,1), and two positions both
        // outside ads call neither.
        when {
            !oldInAd && newInAd -> owner.startAd(newAdGroupIndex, newAdIndex)
            oldInAd && !newInAd -> owner.onAdCompleted()
            oldInAd && newInAd -> {
                if (oldPosition.adIndexInAdGroup != newAdIndex) {
                    owner.onAdCompleted()
                    owner.startAd(newAdGroupIndex, newAdIndex)
                }
            }
        }

        // Independent of the transitions above: for discontinuity reason 0, the ad view is removed
        // after whichever branch ran.
        if (reason == 0) {
            owner.removeAdView()
        }
    }

    override fun onPlayerError(value: PlaybackException) {}
    override fun onShuffleModeEnabledChanged(flag: Boolean) {}
    override fun onVolumeChanged(value: Float) {}
    override fun onRenderedFirstFrame() {}
    override fun onTimelineChanged(value: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}
    override fun onTracksChanged(value: Tracks) {}
    override fun onPlayerErrorChanged(value: PlaybackException?) {}
    override fun onMediaItemTransition(value: MediaItem?, reason: Int) {}
    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {}
    override fun onPlaybackSuppressionReasonChanged(value: Int) {}
    override fun onAudioSessionIdChanged(value: Int) {}
    override fun onSkipSilenceEnabledChanged(flag: Boolean) {}
    override fun onCues(value: CueGroup) {}
}
