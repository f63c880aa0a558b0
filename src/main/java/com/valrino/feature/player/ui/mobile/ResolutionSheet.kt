/*
 * Builds the resolution settings dialog. It folds each parameter's change state into one dirty
 * bitmask. Unless that mask leads to R(), it keeps a PlayerTabsContent built from items, selected
 * and onClick, and passes it to RegularDialog with the cd_settings string, visibility and dismiss
 * callback. Finally, when s() returns a scope, it stores on it an h0_2 that holds every argument,
 * with the modifier value chosen below.
 */
package com.valrino.feature.player.ui.mobile

import androidx.compose.material3.h0_2
import androidx.compose.runtime.s_2
import com.norbevex.player.core.model.TrackItem
import com.valrino.feature.player.R
import kotlinx.collections.immutable.ImmutableList
import l1.f0

fun PlayerSettingsBottomSheet(
    visible: Boolean,
    items: ImmutableList<TrackItem.Resolution>,
    selected: f0,
    onClick: (f0) -> Unit,
    modifier: androidx.compose.ui.q_2?,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1483178546)
    val dirtyVisible = (if (composerImpl.h(visible)) 4 else 2) or changed
    // Flag pairs per parameter: items 32/16 (only when changed has no 0x30 bits), selected
    // 256/128, onClick 2048/1024, onDismiss 131072/65536; modifier's slot 0x6000 is set with no
    // check.
    val dirty = (if ((changed and 0x30) == 0) dirtyVisible or (if (composerImpl.g(items)) 32 else 16) else dirtyVisible) or
        (if (composerImpl.g(selected)) 256 else 128) or
        (if (composerImpl.i(onClick)) 2048 else 1024) or
        0x6000 or
        (if (composerImpl.i(onDismiss)) 131072 else 65536)
    var restartModifier: androidx.compose.ui.q_2? = modifier
    // Under mask 0x12493, the test is false only for 0x12492, meaning the lower flag of each slot
    // is set (0x2, 0x10, 0x80, 0x400, 0x2000, 0x10000) and 0x1 is clear.
    if (composerImpl.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        // The content is rebuilt only when items, selected or onClick carry their higher flag (32,
        // 256 or 2048); visible and onDismiss are not part of it.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
        var content = composerImpl.L()
        if (invalid || content === androidx.compose.runtime.m_2.a) {
            content = PlayerTabsContent(items, selected, onClick, 0)
            composerImpl.i0(content)
        }
        // The last argument repacks flags: visible's 4/2 shifts left 3 into 0x70 (4 becomes 32),
        // onDismiss's 131072/65536 shifts right 9 into 0x380 (65536 becomes 128), and 0xc00 is
        // added.
        RegularDialog(
            R.string.cd_settings,
            visible,
            onDismiss,
            content as (androidx.compose.foundation.lazy.j) -> Unit,
            composerImpl,
            ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x380) or 0xc00
        )
        // After a full pass, the modifier passed to h0_2 is replaced by n_2.a; after R() the
        // caller's modifier is kept.
        restartModifier = androidx.compose.ui.n_2.a
    } else {
        composerImpl.R()
    }
    val finalModifier = restartModifier
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = h0_2(visible, items, selected, onClick, finalModifier, onDismiss, changed)
    }
}
