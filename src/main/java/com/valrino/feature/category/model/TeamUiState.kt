/*
 * Immutable state for a team view: title, image, content items, and a maxItems count that defaults
 * to 5.
 */
package com.valrino.feature.category.model

import kotlinx.collections.immutable.ImmutableList

data class TeamUiState(
    val title: String,
    val image: String,
    val maxItems: Int = 5,
    val items: ImmutableList<ContentResponse>,
)
