package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Header content for the collapsing layout: records the current header height, then draws the header.
 */
internal fun <T> CollapsingLayoutContent(
    tabState: @Composable (T) -> Unit,
    currentTab: State<T>,
    mutableState: MutableState<Dp>,
): @Composable BoxScope.(Dp) -> Unit = { height ->
    mutableState.value = height
    tabState(currentTab.value)
}
