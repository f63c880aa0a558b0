/*
 * Wraps a fixed flag as a focus-properties lambda that sets canFocus to it.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.ui.focus.FocusProperties

class FocusabilityApplier(
    private val canFocus: Boolean,
) : (FocusProperties) -> Unit {
    override fun invoke(props: FocusProperties) { props.canFocus = canFocus }
}
