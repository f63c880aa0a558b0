/*
 * Models one selectable playback option as a sealed hierarchy, so a `when` over TrackItem must
 * cover Speed, Subtitle, Audio and Resolution. The type parameter fixes what params holds: Speed
 * carries Media3 PlaybackParameters, and the other three carry TrackSelectionParameters. Each
 * variant is a data class, so equality and copy include every constructor field.
 */
package com.norbevex.player.core.model

import androidx.compose.runtime.Stable
import androidx.media3.common.PlaybackParameters as SpeedParams
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters as TrackParams

sealed class TrackItem<T> {
    abstract val name: String
    abstract val aliasName: String
    abstract val isDefault: Boolean
    @Stable
    abstract val params: T
    abstract val trackType: Int
    abstract val trackGroup: TrackGroup?
    abstract val trackIndex: Int

    /**
     * Only Speed adds range, typed Number, so it can hold an integer or a fractional value.
     */
    data class Speed(
        override val name: String,
        override val aliasName: String,
        override val params: SpeedParams,
        override val trackType: Int,
        override val trackGroup: TrackGroup?,
        override val trackIndex: Int,
        override val isDefault: Boolean,
        val range: Number
    ) : TrackItem<SpeedParams>()

    data class Subtitle(
        override val name: String,
        override val aliasName: String,
        override val params: TrackParams,
        override val trackType: Int,
        override val trackGroup: TrackGroup?,
        override val trackIndex: Int,
        override val isDefault: Boolean
    ) : TrackItem<TrackParams>()

    data class Audio(
        override val name: String,
        override val aliasName: String,
        override val params: TrackParams,
        override val trackType: Int,
        override val trackGroup: TrackGroup?,
        override val trackIndex: Int,
        override val isDefault: Boolean,
    ) : TrackItem<TrackParams>()

    /**
     * Resolution alone keeps an Int pixel height beside a separate resolution string.
     */
    data class Resolution(
        override val name: String,
        override val aliasName: String,
        override val params: TrackParams,
        override val trackType: Int,
        override val trackGroup: TrackGroup?,
        override val trackIndex: Int,
        override val isDefault: Boolean,
        val height: Int,
        val resolution: String
    ) : TrackItem<TrackParams>()
}
