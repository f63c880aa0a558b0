/*
 * Shows a resolution chooser: a sheet on mobile and a picker otherwise. Both mark the current
 * choice by selectedResolution.params. Both wrap the selection and dismissal callbacks in
 * remembered adapters so the adapters stay the same across recompositions. Only the picker path
 * uses isEnabled and focusRequester.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import collections.ItemList
import com.norbevex.player.core.model.TrackItem
import com.valrino.feature.player.ui.mobile.ResolutionSheet
import com.valrino.feature.player.ui.tv.ResolutionPicker

@Composable
internal fun ResolutionMenu(
    visible: Boolean,
    focusRequester: FocusRequester,
    resolutions: ItemList,
    selectedResolution: TrackItem.Resolution,
    isMobile: Boolean,
    onSelectedResolution: (TrackItem.Resolution) -> Unit,
    isEnabled: Boolean,
    onDismiss: () -> Unit
) {
    if (isMobile) {
        ResolutionSheet.show(
            visible = visible,
            items = resolutions,
            selectedItem = selectedResolution.params,
            onSelectedResolution = remember(onSelectedResolution, onDismiss) {
                // Rebuilt only when either callback changes.
                TrackSelectionCallback(onDismiss, onSelectedResolution)
            },
            modifier = null,
            onCanceled = remember(onDismiss) { { onDismiss() } }
        )
        // Without this return, the picker would also be composed on mobile.
        return
    }

    // These adapters depend on isEnabled and focusRequester as well, so a change to either
    // rebuilds them.
    val actionPH = remember(onDismiss, isEnabled, focusRequester) {
        FocusAfterAction(onDismiss, isEnabled, focusRequester, 1)
    }
    val resolutionPH = remember(onSelectedResolution, onDismiss, isEnabled, focusRequester) {
        TrackSelectionCallbackFocused(onDismiss, onSelectedResolution, isEnabled, focusRequester)
    }

    ResolutionPicker(
        onCanceled = actionPH,
        items = resolutions,
        selectedItem = selectedResolution.params,
        modifier = null,
        onClick = resolutionPH
    )
}
