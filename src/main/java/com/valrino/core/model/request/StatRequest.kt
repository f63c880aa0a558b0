/*
 * Holds one playback statistics report, with each Kotlin property written under the snake_case
 * JSON key named in its @Json annotation. Callers must supply six values, and the other five have
 * defaults.
 */
package com.valrino.core.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, Moshi's codegen makes no adapter for this class, so the Moshi
 * instance in use must handle it another way.
 */
@JsonClass(generateAdapter = false)
data class StatRequest(
    @Json(name = "speed")
    val speed: Int = 1,

    @Json(name = "tech")
    val tech: String = "HLS",

    @Json(name = "watch_time")
    val watchTime: Int = 60,

    @Json(name = "current_state")
    val currentState: String,

    @Json(name = "is_auto_quality")
    val isAutoQuality: Boolean,

    @Json(name = "is_focus_tab")
    val isFocusTab: Boolean = true,

    @Json(name = "player_type")
    val playerType: String = "android",

    @Json(name = "player_resolution")
    val playerResolution: String,

    @Json(name = "playing_buffer_time")
    val playingBufferTime: Long,

    @Json(name = "current_player_time")
    val currentPlayerTime: Long,

    @Json(name = "current_buffer_length")
    val currentBufferLength: Long
)
