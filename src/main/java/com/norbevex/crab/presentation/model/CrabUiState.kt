package com.norbevex.crab.presentation.model

import collection.ItemList

/**
 * UI state of the crab screen, holding the crabs to show.
 */
data class CrabUiState(
    val crabs: ItemList,
)
