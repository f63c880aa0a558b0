package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import collapsing.CollapsingLayout

/**
 * Scaffold body: the collapsing layout filling the area inside the scaffold padding.
 */
internal fun <T> TagScaffoldContent(
    collapsedHeight: Dp,
    onOffsetChanged: (Float) -> Unit,
    tabState: @Composable (T) -> Unit,
    currentTab: State<T>,
    mutableState: MutableState<Dp>,
    content: @Composable () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    CollapsingLayout(
        collapsedHeight,
        CollapsingLayoutContent(tabState, currentTab, mutableState),
        { content() },
        { onOffsetChanged(it) },
        Modifier.fillMaxSize().padding(padding),
    )
}
