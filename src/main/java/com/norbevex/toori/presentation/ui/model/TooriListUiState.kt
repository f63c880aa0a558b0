/*
 * Holds the list screen's contents: an immutable list of tooris, empty by default, plus the
 * remove-dialog state.
 */
package com.norbevex.toori.presentation.ui.model

import com.norbevex.toori.domain.model.Toori
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TooriListUiState(
    val items: ImmutableList<Toori> = persistentListOf(),
    val removeDialogState: RemoveDialogState = RemoveDialogState.NONE
)
