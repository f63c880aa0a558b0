/*
 * Wraps ad callbacks around a shared Compose visibility flag: one wrapper raises the flag, and the
 * other forwards only while the flag is set.
 */
package com.norbevex.player.ui.presentation

import androidx.compose.runtime.MutableState as d0_2
import kotlin.Any as A_2
import com.norbevex.player.core.model.AdInfo

/**
 * Sets the flag before calling the original, so any gated callbacks it triggers already pass.
 */
internal fun ((AdInfo) -> Unit).gatedByAdVisibility(visibleState: d0_2<Boolean>): (AdInfo) -> Unit {
    val original = this
    return { info ->
        visibleState.value = true
        original.invoke(info)
    }
}

// Forwards the value only while the ad is marked as visible.
internal fun ((A_2) -> Unit).whenAdVisible(visibleState: d0_2<Boolean>): (A_2) -> Unit {
    val original = this
    return {
        if (visibleState.value) {
            original.invoke(it)
        }
    }
}
