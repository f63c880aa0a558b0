/*
 * Does the same dispatch as FocusedTrackSelectionCallback without the focus step. The constructor
 * used picks the mode, and invoke casts the value to a resolution or a speed before calling the
 * two stored callbacks.
 */
package com.valrino.feature.player.ui.component

import com.norbevex.player.core.model.TrackItem
import com.valrino.core.model.PlaybackSpeed

/**
 * Selection callback for either a resolution (mode 0) or a playback speed (mode 1),
 * chosen by the constructor used.
 */
@Suppress("UNCHECKED_CAST")
class TrackSelectionCallback private constructor(
    private val mode: Int,
    private val onSpeedSelected: () -> Unit,
    private val onResolutionSelected: (Any) -> Unit,
) : (Any) -> Unit {

    /**
     * The public constructors differ only in which callback comes first, and the position of the
     * typed callback selects the mode.
     */
    constructor(
        onSpeedSelected: () -> Unit,
        onResolutionSelected: (TrackItem.Resolution) -> Unit,
    ) : this(0, onSpeedSelected, onResolutionSelected as (Any) -> Unit)

    constructor(
        onResolutionSelected: (PlaybackSpeed) -> Unit,
        onSpeedSelected: () -> Unit,
    ) : this(1, onSpeedSelected, onResolutionSelected as (Any) -> Unit)

    /**
     * Mode 0 runs the no-argument callback before the resolution one. Mode 1 passes the speed
     * first and runs the no-argument callback after it. A value of the wrong type throws
     * ClassCastException before either call.
     */
    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                val resolution = t as TrackItem.Resolution
                onSpeedSelected()
                onResolutionSelected(resolution)
            }
            else -> {
                val speed = t as PlaybackSpeed
                onResolutionSelected(speed)
                onSpeedSelected()
            }
        }
    }
}
