package com.valrino.feature.category.model

import L8.b_2
import androidx.compose.ui.text.input.TextFieldValue
import com.valrino.domain.category.model.Category

/**
 * searchValue defaults to an empty field, so a new state starts with no search text.
 */
data class CategoryUiState(
    val title: String,
    val items: b_2<Category>,
    val searchValue: TextFieldValue = TextFieldValue("")
)
