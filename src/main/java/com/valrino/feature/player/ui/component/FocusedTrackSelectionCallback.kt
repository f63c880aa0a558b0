/*
 * Wraps one of two callbacks into a single (Any) -> Unit handler. One constructor builds a
 * resolution handler and the other a playback speed handler. invoke casts the value to the
 * matching type, calls both stored callbacks in a fixed order, and then requests focus again when
 * restoreFocus is set.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.ui.focus.FocusRequester
import com.norbevex.player.core.model.TrackItem
import com.valrino.core.model.PlaybackSpeed
import tv.tryRequestFocus

/**
 * Selection callback for either a resolution (mode 0) or a playback speed (mode 1),
 * chosen by the constructor used; afterwards focus is requested again when [restoreFocus] is set.
 */
@Suppress("UNCHECKED_CAST")
class FocusedTrackSelectionCallback private constructor(
    private val mode: Int,
    private val onSpeedSelected: () -> Unit,
    private val onResolutionSelected: (Any) -> Unit,
    private val restoreFocus: Boolean,
    private val focusRequester: FocusRequester,
) : (Any) -> Unit {

    /**
     * This constructor is used when the no-argument callback comes first, and it sets mode 0. The
     * unchecked cast holds because invoke casts the value to TrackItem.Resolution before passing
     * it on.
     */
    constructor(
        onSpeedSelected: () -> Unit,
        onResolutionSelected: (TrackItem.Resolution) -> Unit,
        restoreFocus: Boolean,
        focusRequester: FocusRequester,
    ) : this(0, onSpeedSelected, onResolutionSelected as (Any) -> Unit, restoreFocus, focusRequester)

    /**
     * This constructor takes the typed callback first and sets mode 1. Its typed callback is
     * stored in the onResolutionSelected slot and receives a PlaybackSpeed.
     */
    constructor(
        onResolutionSelected: (PlaybackSpeed) -> Unit,
        onSpeedSelected: () -> Unit,
        restoreFocus: Boolean,
        focusRequester: FocusRequester,
    ) : this(1, onSpeedSelected, onResolutionSelected as (Any) -> Unit, restoreFocus, focusRequester)

    /**
     * A value of the wrong type for the mode throws ClassCastException before any callback runs.
     * Focus is requested only after both callbacks have run.
     */
    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                val resolution = t as TrackItem.Resolution
                onSpeedSelected()
                onResolutionSelected(resolution)
                if (restoreFocus) {
                    focusRequester.tryRequestFocus()
                }
            }
            else -> {
                val speed = t as PlaybackSpeed
                onResolutionSelected(speed)
                onSpeedSelected()
                if (restoreFocus) {
                    focusRequester.tryRequestFocus()
                }
            }
        }
    }
}
