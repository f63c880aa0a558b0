/*
 * Screen state bundling a title, an immutable category list and the search field's text.
 */
package com.valrino.feature.category.model

import androidx.compose.ui.text.input.TextFieldValue
import com.valrino.domain.category.model.Category
import kotlinx.collections.immutable.ImmutableList

/**
 * The search value starts as empty text unless a caller supplies one.
 */
data class CategoryUiState(
    val title: String,
    val items: ImmutableList<Category>,
    val searchValue: TextFieldValue = TextFieldValue("")
)
