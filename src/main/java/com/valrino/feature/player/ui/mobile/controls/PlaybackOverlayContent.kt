/*
 * Draws one playback overlay element from two observed states and a position supplier, with the
 * composable picked by variant. The two public constructors differ only in the order of their
 * first two parameters, and that order sets the variant. Passing (onToggle, isVisible, ...) gives
 * 1, and (isVisible, onToggle, ...) gives 0. Swapping those two arguments therefore switches
 * between the progress bar and the time label.
 */
package com.valrino.feature.player.ui.mobile.controls

import androidx.compose.material3.v2_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.t_2
import colors.AppChatColors
import com.valrino.feature.player.ui.tv.TvTimeLabel
import playerui.PlaybackProgressBar
import theme.LocalAppChatColors

// Variant 0 draws the progress bar, any other value the TV time label; the two states swap roles between them.
class PlaybackOverlayContent private constructor(
    val variant: Int,
    val onToggle: () -> Long,
    val isVisible: Boolean,
    val showSeekProgress: d0_2<*>,
    val progressColor: d0_2<*>,
) : (v2_2, n_2, Int) -> Unit {

    /**
     * Selects variant 1, the TV time label.
     */
    constructor(
        onToggle: () -> Long,
        isVisible: Boolean,
        showSeekProgress: d0_2<*>,
        progressColor: d0_2<*>
    ) : this(1, onToggle, isVisible, showSeekProgress, progressColor)

    /**
     * Selects variant 0, the progress bar.
     */
    constructor(
        isVisible: Boolean,
        onToggle: () -> Long,
        showSeekProgress: d0_2<*>,
        progressColor: d0_2<*>
    ) : this(0, onToggle, isVisible, showSeekProgress, progressColor)

    override fun invoke(
        page: v2_2,
        composer: n_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                val composerImpl = composer as s_2
                // (changed and 0x11) != 16 is false only when 0x10 is set and 0x1 is clear; then
                // R() runs in place of drawing.
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    // In this variant showSeekProgress must hold a t_2 and progressColor a
                    // Boolean, despite their names.
                    val color = (showSeekProgress.value as t_2).a
                    val seekState = progressColor.value as Boolean
                    // onToggle is called on every pass through this branch and its Long result is
                    // passed on as the position.
                    val position = onToggle.invoke()
                    PlaybackProgressBar(color, isVisible, seekState, position, null, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                val composerImpl = composer as s_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    // Here the roles flip back: showSeekProgress is read as a Boolean and
                    // progressColor as a t_2.
                    val seekState = showSeekProgress
                    val seekValue = seekState.value as Boolean
                    val color = (progressColor.value as t_2).a
                    val position = onToggle.invoke()
                    val textColor: Long
                    // The state is read again rather than reusing seekValue; the text color is the
                    // theme highlight while it is true and t_2.d otherwise.
                    if (seekState.value as Boolean) {
                        composerImpl.X(1912263037)
                        textColor = (composerImpl.k(LocalAppChatColors) as AppChatColors).highlight
                        composerImpl.q(false)
                    } else {
                        // LocalAppChatColors is looked up only in the true branch; this branch
                        // pairs X with q(false) under its own key.
                        composerImpl.X(1912263798)
                        composerImpl.q(false)
                        textColor = t_2.d
                    }
                    TvTimeLabel(color, textColor, isVisible, seekValue, position, null, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
            }
        }
    }
}
