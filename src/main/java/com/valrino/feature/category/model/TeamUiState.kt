package com.valrino.feature.category.model

import L8.b_2

/**
 * maxItems defaults to 5, but nothing here limits the size of items.
 */
data class TeamUiState(
    val title: String,
    val image: String,
    val maxItems: Int = 5,
    val items: b_2<ContentResponse>,
)
