/*
 * A playback speed value paired with its alias name; plain value type.
 */
package com.valrino.core.model

data class PlaybackSpeed(val value: Float, val aliasName: String) {}
