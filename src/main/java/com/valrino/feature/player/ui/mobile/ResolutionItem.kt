/*
 * Renders one entry of a lazy resolution list by index. It looks up the resolution, localizes its
 * name as the label, and marks the entry selected when its params equal the selected value. It
 * then draws a button with a click action that is kept through the composer. The two variants
 * match except for the group key, the action class and the button composable, so a change in one
 * branch usually needs the same change in the other.
 */
package com.valrino.feature.player.ui.mobile

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import com.norbevex.player.core.model.TrackItem
import com.valrino.feature.player.ui.tv.ResolutionClickAction
import com.valrino.feature.player.ui.tv.TvActionButton
import l1.f0
import playerui.localize

// Item content for the resolution list; variant 0 draws the mobile button, any other value the TV button.
class ResolutionItem(
    val resolutions: List<TrackItem.Resolution>,
    val selected: f0,
    val onClick: (f0) -> Unit,
    val variant: Int
) : (c_2, Int, n_2, Int) -> Unit {
    override fun invoke(
        page: c_2,
        index: Int,
        composer: n_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // When changed has no bits under 0x6, a flag for page is computed and merged in: 4
                // if g(page) is true, else 2.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as s_2).g(page)) 4 else 2) or changed
                } else {
                    changed
                }
                // Same for index in the 0x30 bits: 32 if e(index) is true, else 16; existing bits
                // there are kept.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as s_2).e(index)) 32 else 16)
                }
                val composerImpl = composer as s_2
                // (dirty and 0x93) != 146 is false only when 0x2, 0x10 and 0x80 are set and 0x1 is
                // clear, for example dirty = 0x92; then R() runs in place of the body.
                if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must lie within resolutions; an out-of-range index throws
                    // IndexOutOfBoundsException.
                    val res = resolutions[index]
                    composerImpl.X(1677341583)
                    val label = res.name.localize()
                    // Selection uses equals on params, so several resolutions with equal params
                    // would all be shown as selected.
                    val isSelected = res.params == selected
                    val onClick = this.onClick
                    // The non-short-circuit or makes both g calls run every time, even when the
                    // first returns true.
                    val invalid = composerImpl.g(onClick) or composerImpl.g(res)
                    var action = composerImpl.L()
                    // A new action is built and stored with i0 only when a check returned true or
                    // L() gave the m_2.a marker; otherwise the object returned by L() is passed on
                    // unchanged.
                    if (invalid || action === androidx.compose.runtime.m_2.a) {
                        action = ResolutionSelectAction(onClick, res)
                        composerImpl.i0(action)
                    }
                    ActionButton(0, action as () -> Unit, composerImpl, null, label, isSelected)
                    // X(...) and q(false) are called as a pair in each branch; keep them together
                    // when editing either branch.
                    composerImpl.q(false)
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                // Same flag computation as variant 0, so both branches accept the same changed
                // values.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as s_2).g(page)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as s_2).e(index)) 32 else 16)
                }
                val composerImpl = composer as s_2
                if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                    val res = resolutions[index]
                    composerImpl.X(968397819)
                    val label = res.name.localize()
                    val isSelected = res.params == selected
                    val onClick = this.onClick
                    val invalid = composerImpl.g(onClick) or composerImpl.g(res)
                    var action = composerImpl.L()
                    if (invalid || action === androidx.compose.runtime.m_2.a) {
                        // ResolutionClickAction takes the place of ResolutionSelectAction and gets
                        // the same onClick and resolution.
                        action = ResolutionClickAction(onClick, res)
                        composerImpl.i0(action)
                    }
                    TvActionButton(0, action as () -> Unit, composerImpl, null, label, isSelected)
                    composerImpl.q(false)
                } else {
                    composerImpl.R()
                }
            }
        }
    }
}
