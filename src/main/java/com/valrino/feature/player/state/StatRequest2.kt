/*
 * Holds one playback statistics sample with the speed, streaming tech, watch time, current state,
 * auto-quality flag, resolution and buffer and position timings, with defaults of speed 1, tech
 * "HLS", watch time 60 and player type "android".
 */
package com.valrino.feature.player.state

data class StatRequest2(
    val speed: Int = 1,
    val tech: String = "HLS",
    val watchTime: Int = 60,
    val currentState: String,
    val isAutoQuality: Boolean,
    val playerType: String = "android",
    val playerResolution: String,
    val playingBufferTime: Long,
    val currentPlayerTime: Long,
    val currentBufferLength: Long,
) {
    override fun toString(): String {
        return """StatReq(speed=1, tech=$tech, watchTime=$watchTime, currentState=$currentState, isAutoQuality=$isAutoQuality, playerType=$playerType, playerResolution=$playerResolution, playingBufferTime=$playingBufferTime, currentPlayerTime=$currentPlayerTime, currentBufferLength=$currentBufferLength)"""
    }
}
