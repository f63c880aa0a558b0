package com.norbevex.crab.presentation.model

import collection.ItemList
import com.norbevex.crab.domain.model.Crab

/**
 * UI state of the crab screen, holding the crabs to show.
 */
data class CrabUiState(
    val crabs: ItemList<Crab>,
)
