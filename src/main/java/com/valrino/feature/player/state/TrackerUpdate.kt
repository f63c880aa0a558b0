package com.valrino.feature.player.state

/**
 * One watch-time report of the player screen: play state, whether quality is automatic, the
 * resolution, buffered time, total watch time in seconds and buffer length.
 */
data class TrackerUpdate(
    val status: String,
    val isAudioRequest: Boolean,
    val videoResolution: String,
    val remainingTime: Long,
    val watchTime: Long,
    val duration: Long,
)
