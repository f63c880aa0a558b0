/*
 * Holds what the detail screen shows: one toori and its remove-dialog state.
 */
package com.norbevex.toori.presentation.ui.model

import com.norbevex.toori.domain.model.Toori

data class TooriDetailUiState(
    val toori: Toori,
    val removeDialogState: RemoveDialogState = RemoveDialogState.NONE
)
