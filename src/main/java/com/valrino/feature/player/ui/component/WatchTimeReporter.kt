/*
 * Suspend effect body that, when a stat link exists and the screen is resumed, waits one minute
 * and then reports through the newest tracker callback every minute until it is cancelled. Each
 * report adds 60 seconds to the shared watch-time counter and sends play status, an audio-only
 * flag, resolution and buffer values captured when the effect was created.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import com.valrino.feature.player.state.TrackerUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import media.TrackParameters
import media.preferredTracks
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WatchTimeReporter(
    private val statLink: String,
    private val isPlaying: Boolean,
    private val currentResolutionParam: TrackParameters?,
    private val playerResolution: String,
    private val playingBufferTime: Long,
    private val currentBufferLength: Long,
    private val isScreenResumed: State<Boolean>,
    private val watchTime: MutableLongState,
    private val latestOnUpdateTracker: State<(String, TrackerUpdate) -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty stat link or a screen not resumed at start means nothing is reported; neither
        // check is repeated inside the loop.
        if (statLink.length <= 0) return
        if (!isScreenResumed.value) return

        val delayMin = 1.toDuration(DurationUnit.MINUTES)
        delay(delayMin)

        // Every minute, add the interval to the watch time and report it.
        while (true) {
            watchTime.longValue = watchTime.longValue + delayMin.toLong(DurationUnit.SECONDS)

            latestOnUpdateTracker.value(
                statLink,
                TrackerUpdate(
                    status = if (isPlaying) "play" else "pause",
                    isAudioRequest = currentResolutionParam?.preferredTracks?.isEmpty() ?: false,
                    videoResolution = playerResolution,
                    remainingTime = playingBufferTime,
                    watchTime = watchTime.longValue,
                    duration = currentBufferLength,
                ),
            )

            delay(delayMin)
        }
    }
}
