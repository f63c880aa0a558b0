/*
 * Serializable player target where only uuid is required; defaults give non-video playback from
 * position 0.
 */
package com.valrino.feature.player.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerDestination(
    val uuid: String,
    val isVideo: Boolean = false,
    val lastPositionWatched: Long = 0
)
